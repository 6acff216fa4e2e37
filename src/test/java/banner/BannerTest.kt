/*
 * Boots the program with MAX's banner unit "unit" plus per-test extras in the ads section, loads a
 * banner through the Unity plugin's LoadBanner, and checks where it sits in the game's content
 * view, its states, the post-bid choice, the refresh and the click-protection overlay.
 * Process-wide system properties steer the MAX and Fyber test SDKs (no fill, reported network,
 * post-bid revenue), so each test sets them before loading and the @After method clears them.
 * startBanners must run first: it sets game and returns the BannerManager, and every helper and
 * assertion reads the banner through that manager's refresh or container.
 */
package banner

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.unity.AdsPlugin

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Duration

import testing.idleMain
import testing.startGameActivity
import testing.startProgramWithConfig
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class BannerTest {

    /**
     * System properties last for the whole JVM, so clearing these after each test keeps one test's
     * no-fill or revenue setting out of the next.
     */
    @After
    fun clearStandInSettings() = listOf("applovin.max.nofill", "applovin.max.network", "applovin.max.revenue.post", "fyber.nofill")
        .forEach(System::clearProperty)

    private lateinit var game: Activity

    /** Starts the program with MAX's banner unit "unit" and [ads] added to the ads section, the module, and the game's activity. */
    private fun startBanners(ads: String = ""): BannerManager {
        // Appends ads straight after MAX's section, so an extra section must begin with a comma,
        // as POST_BID and the tests' strings do. The pattern only matches an ads section on the
        // last line.
        val config = RuntimeEnvironment.getApplication().assets.open("config").bufferedReader().use { it.readText() }
            .replace(Regex("\"ads\":\\{.*\\}\\}$"), "\"ads\":{\"max\":{\"enabled\":true,\"banner\":{\"enabled\":true,\"adUnitId\":\"unit\"}}$ads}}")
        startProgramWithConfig(config)
        val component = AdsComponent.instance
        component.init(false)
        // Waits for the ads manager's banners before starting the game activity, so the returned
        // manager is never null.
        waitFor { component.adsManager?.banners != null }
        game = startGameActivity()
        return component.adsManager!!.banners!!
    }

    /**
     * The banner that the refresh currently shows, or null when none is.
     */
    private fun BannerManager.shown() = refresh?.shown?.banner

    /**
     * Defaults to the bottom of the screen at height 150. Returns once the shown banner reports
     * isShowing, which makes the return value that banner.
     */
    private fun BannerManager.load(position: String = "BOTTOM", height: Int = 150): BaseBannerAd? {
        AdsPlugin.LoadBanner("menu", position, height)
        waitFor { shown()?.isShowing() == true }
        return shown()
    }

    @Test
    fun aBannerGoesAtTheGivenPlaceAndHeightOverTheGameUntilHidden() {
        val banners = startBanners()
        banners.load()
        // Gives the main looper 200 ms of its clock so the banner's wrapper is laid out before it
        // is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val content = game.requireViewById<ViewGroup>(android.R.id.content)
        // The banner's wrapper is the last child added to the activity's content.
        val wrapper = content.getChildAt(content.childCount - 1) as FrameLayout
        val params = wrapper.layoutParams as FrameLayout.LayoutParams
        assertEquals(BannerPosition.BOTTOM.gravity, params.gravity)
        assertEquals(150, params.height)
        val view = wrapper.getChildAt(0) as MaxAdView
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("applovin", (view.getChildAt(0) as TextView).text)

        AdsPlugin.HideBanner()
        idleMain()
        // Compared by identity: after HideBanner, the wrapper is no longer among the content's
        // children.
        assertTrue((0 until content.childCount).none { content.getChildAt(it) === wrapper })
        assertTrue(view.destroyed)
    }

    @Test
    fun aShownBannerTakesAClickButNoSecondShowAndIsClosedWhenHidden() {
        val banner = startBanners().load()!!
        val states = mutableListOf<BannerState>()
        // The list starts with SHOWING although the subscription comes after the banner is already
        // showing, so the observable hands a new subscriber its current state.
        banner.stateObservable.subscribe { states += it }
        (banner.bannerView as ViewGroup).getChildAt(0).performClick()
        // A banner that is already showing refuses show().
        assertFalse(banner.show())
        AdsPlugin.HideBanner()
        idleMain()
        assertEquals(listOf(BannerState.SHOWING, BannerState.CLICKED, BannerState.CLOSED), states)
    }

    @Test
    fun withoutTheMediatorsBannerThePostBidBannerThatBidsMostIsShown() {
        // No fill for MAX's unit "unit", so only post-bid banners can fill.
        System.setProperty("applovin.max.nofill", "unit")
        System.setProperty("applovin.max.revenue.post", "0.002")
        val banners = startBanners(POST_BID)
        val banner = banners.load()!!
        assertEquals(AdNetwork.ApplovinDalvaVel, banner.getImpressionData().network)
        // A post-bid revenue of 0.002 per impression is reported as CPM 2.0, that is, times 1000.
        assertEquals(2.0, banner.getImpressionData().cpm, 0.0)
    }

    @Test
    fun aBannerThatWaitsForItsCycleIsBeatenOnlyByAPostBidBidAboveTheMediatorsPrice() {
        val banners = startBanners("$POST_BID,\"banner\":{\"showBlockedWhileLoading\":true}")
        // Fyber's post-bid gives no fill, which leaves MAX and the applovin post-bid to compete.
        System.setProperty("fyber.nofill", "true")
        System.setProperty("applovin.max.revenue.post", "0.002")
        assertEquals(AdNetwork.ApplovinDalvaVel, banners.load()!!.getImpressionData().network)
        banners.hide()
        // At 0.002 the post-bid won, and at 0.0005 MAX's own banner wins. Both assertions hold
        // only if the mediator's price lies between those two bids.
        System.setProperty("applovin.max.revenue.post", "0.0005")
        assertEquals(AdNetwork.Applovin, banners.load()!!.getImpressionData().network)
    }

    @Test
    fun theRefreshShowsTheNextBannerAfterTheIntervalUnlessPaused() {
        val banners = startBanners(",\"banner\":{\"refreshSeconds\":5}")
        val first = banners.load()!!
        // While paused, the 6 s of looper time pass the 5 s refresh interval and the same banner
        // stays shown.
        AdsPlugin.PauseBanner()
        idleMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(banners.shown() === first)

        AdsPlugin.ResumeBanner()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // After resume, the next banner replaces the first one, and the first one's view is
        // released, as the null bannerView below shows.
        waitFor { banners.shown() !== first && banners.shown()?.isShowing() == true }
        assertTrue(banners.shown()!!.isShowing())
        assertNull(first.bannerView)
    }

    @Test
    fun anAdMobBannerGetsTheClickProtectionAtItsEnd() {
        // Makes MAX's banner report AdMob as its network, the case that gets the click protection.
        System.setProperty("applovin.max.network", "admob")
        val banners = startBanners(",\"banner\":{\"clickProtection\":{\"enabled\":true,\"placement\":\"end\",\"zone\":25}}")
        val banner = banners.load()!!
        val container = banners.container!!
        // The container hears of the banner, and once its creative renders (100 ms) the overlay goes over its end.
        waitFor { container.job != null }
        idleMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val overlay = container.wrapper.getChildAt(1)
        assertTrue(overlay.isClickable)
        // On a 320-wide banner, the overlay is 80 wide and placed at x 240, so it covers the
        // banner's last 80 pixels.
        assertEquals(80, overlay.layoutParams.width)
        assertEquals(320f - 80, overlay.x)
        assertEquals(AdNetwork.AdMob, banner.getImpressionData().network)
    }

    private companion object {
        /**
         * Begins with a comma so it can follow MAX's section. It adds two post-bid banner
         * networks, applovin with unit "post" and inneractive with unit "spot".
         */
        const val POST_BID = ""","applovin":{"enabled":true,"dalvaVel":{"banner":{"enabled":true,"adUnitId":"post"}}},
            "inneractive":{"enabled":true,"dalvaVel":{"banner":{"enabled":true,"adUnitId":"spot"}}}"""
    }
}
