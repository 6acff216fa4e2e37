package app.dalvavel.auction

import adscreen.AdScreenActivity

import android.app.Activity
import android.view.View

import app.rewarded.RewardedControllerImpl

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.controller.rewarded.RewardedImpl

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import testing.AnalyticsEvents
import testing.idleMain
import testing.startProgramWithConfig
import testing.waitFor

/** The rewarded ads' post-bid auction as the ads module runs it after MAX's ad, and the revenue of the ad shown. */
@RunWith(RobolectricTestRunner::class)
class PostBidAuctionTest {

    private val adsLog = AnalyticsEvents("com.lorrafen.ads")

    private val analytics = AnalyticsEvents()

    @Before
    fun startLogs() {
        adsLog.start()
        analytics.start()
    }

    @After
    fun stopLogs() {
        adsLog.stop()
        analytics.stop()
        listOf("gam.nofill", "applovin.max.revenue").forEach(System::clearProperty)
    }

    /** Starts the ads module with MAX's rewarded ad, then Google Ad Manager pounded at three of its prices and Pangle once. */
    private fun startAds(): RewardedControllerImpl {
        val ads = """{"max":{"enabled":true,"rewarded":{"enabled":true,"adUnitId":"r"}},
            "pangle":{"enabled":true,"dalvaVel":{"rewarded":{"enabled":true,"adUnitIds":{"1.5":"pangle-1.5","2.2":"pangle-2.2"}}}},
            "valneVia":{"enabled":true,"dalvaVel":{"rewarded":{"enabled":true,"adUnitIds":{"1.0":"gam-1","2.5":"gam-2.5","3.0":"gam-3","4.0":"gam-4","5.0":"gam-5"}}}},
            "dalvaVel":{"rewarded":{"timeoutMs":10000,"cacheEnabled":true,"cacheTtlMs":30000,
            "pound":{"enabled":true,"networks":["valnevia_dalvavel"],"count":2,"useAdapterPriceList":true}}}}"""
        val config = RuntimeEnvironment.getApplication().assets.open("config").bufferedReader().use { it.readText() }
        startProgramWithConfig(config.replace(Regex("\"ads\":\\{.*\\}\\}$"), "\"ads\":$ads}"))
        Robolectric.buildActivity(Activity::class.java).setup()
        AdsComponent.instance.init(false)
        return AdsComponent.instance.adsManager!!.rewarded!!
    }

    private fun showAndClose(rewarded: RewardedControllerImpl) {
        assertTrue(rewarded.show("shop"))
        Robolectric.buildActivity(AdScreenActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().get().window.decorView.findViewWithTag<View>("close").performClick()
        idleMain()
    }

    @Test
    fun aPoundOverThreePricesWinsAtTheHighestFilledAndTheNextAuctionReusesTheCachedLoad() {
        System.setProperty("gam.nofill", "gam-4")
        val rewarded = startAds()
        waitFor { rewarded.isAvailable("shop") }

        // MAX's ad pays 2.0 (CPM): Google Ad Manager is asked at the three prices above it, 4.0 has no fill.
        val ad = rewarded.cachedAd as RewardedImpl
        assertEquals(AdNetwork.ValneViaDalvaVel, ad.info.network)
        assertEquals("gam-3", ad.info.networkPlacement)
        val pounds = adsLog.events.filter { it.contains("pound #") }.map { it.substringAfter("pound ").substringBefore(" (") }
        assertEquals(listOf("#0 at 2.5", "#1 at 3.0", "#2 at 4.0"), pounds)
        assertTrue(adsLog.events.toString(), adsLog.events.any { it.contains("single load at 2.0") && it.contains("pangle-2.2") })

        // Shown and closed, the next ad loads: Pangle's ad, which lost, is taken from the cache, not loaded again.
        showAndClose(rewarded)
        waitFor { adsLog.events.any { it.startsWith("[Attempt] REWARDED reuses tiktok's ad at 2.2") } }
        waitFor { rewarded.isAvailable("shop") }
        assertEquals(1, adsLog.events.count { it.contains("single load at") })
        assertEquals("gam-3", (rewarded.cachedAd as RewardedImpl).info.networkPlacement)
    }

    @Test
    fun aHigherMediatorPriceClearsTheCachedLoadsAndLoadsAgain() {
        val rewarded = startAds()
        waitFor { rewarded.isAvailable("shop") }

        // MAX's next ad pays 2.1: Pangle's ad at 2.2, kept from the auction at 2.0, is dropped and asked for again.
        System.setProperty("applovin.max.revenue", "0.0021")
        showAndClose(rewarded)
        waitFor { adsLog.events.count { it.contains("single load at") } == 2 }
        waitFor { rewarded.isAvailable("shop") }
        assertTrue(adsLog.events.toString(), adsLog.events.any { it.contains("tiktok single load at 2.1") && it.contains("pangle-2.2") })
        assertTrue(adsLog.events.none { it.startsWith("[Attempt] REWARDED reuses") })
    }

    @Test
    fun theRevenueOfMaxsAdShownIsItsRevenueEvent() {
        // MAX's ad pays 6.0 (CPM), above every post-bid price: it is the one shown.
        System.setProperty("applovin.max.revenue", "0.006")
        val rewarded = startAds()
        waitFor { rewarded.isAvailable("shop") }
        assertEquals(AdNetwork.Applovin, (rewarded.cachedAd as RewardedImpl).info.network)

        showAndClose(rewarded)
        assertTrue(analytics.events.toString(), analytics.events.contains(
            "event adjust_revenue_token {adType=rewarded, currency=USD, networkName=applovin, networkPlacement=r, placement=shop, revenue=0.006, type=real_time_revenue}"
        ))
    }
}
