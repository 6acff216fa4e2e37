package com.lorrafen.ads.unity

import adscreen.AdScreenActivity

import android.app.Activity
import android.view.View

import com.lorrafen.ads.AdsComponent
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler

import io.bidmachine.interstitial.InterstitialAd

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.startGameActivity
import testing.startProgramWithConfig
import testing.waitFor

/** The interstitial and the rewarded ad, as the game loads, shows and follows them through AdsPlugin. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdsTest {

    private val events = AnalyticsEvents()

    /** The states that the game is told of the interstitial. */
    private val interstitialStates = mutableListOf<String>()

    /** The states that the game is told of the rewarded ad. */
    private val rewardedStates = mutableListOf<String>()

    @Before
    fun logEvents() = events.start()

    @After
    fun stopLog() {
        events.stop()
        System.clearProperty(InterstitialAd.PRICE_PROPERTY)
    }

    /** Starts the program with the config's [ads], the game's activity and then the ads module, as the game does. */
    private fun startAds(ads: String = ADS) {
        val config = RuntimeEnvironment.getApplication().assets.open("config").bufferedReader().use { it.readText() }
        startProgramWithConfig(config.replace(Regex("\"ads\":\\{.*\\}\\}$"), "\"ads\":$ads}"))
        UnityPlugin.UnityInit("{}", object : JavaMessageHandler() {
            override fun onMessage(name: String, payload: String) {
                if (name == "EAInterstitialStateChanged") interstitialStates += payload.substringAfter(":\"").substringBefore("\"")
                if (name == "EARewardedStateChanged") rewardedStates += payload.substringAfter(":\"").substringBefore("\"")
            }
        })
        startGameActivity()
        // The plugin stays from the first start, as in an app: this start's module is started as it starts it.
        AdsComponent.instance.init(false)
    }

    /** The ad's screen that the program started, started as Android does. */
    private fun adScreen(): Activity {
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        return Robolectric.buildActivity(AdScreenActivity::class.java, started.last()).setup().get()
    }

    private fun Activity.tap(tag: String) {
        window.decorView.findViewWithTag<View>(tag).performClick()
        idleMain()
    }

    @Test
    fun anInterstitialLoadsShowsAndTellsTheGameEachStateWithItsEventsAndRevenue() {
        startAds()
        waitFor { "cached" in interstitialStates }
        assertTrue(AdsPlugin.ShowInterstitial("level_end"))
        // The shown ad was the one loaded: the next loads once it has closed.
        assertFalse(AdsPlugin.ShowInterstitial("level_end"))
        val screen = adScreen()
        screen.tap("ad")
        screen.tap("close")
        waitFor { interstitialStates.count { it == "cached" } == 2 }

        assertEquals(listOf("idle", "cached", "shown", "clicked", "closed", "idle", "cached"), interstitialStates)
        val sent = events.events.filter { it.startsWith("event ad_interstitial") || it.startsWith("event adjust_revenue_token") }
        assertEquals(
            listOf("ad_interstitial_impression", "adjust_revenue_token", "ad_interstitial_click", "ad_interstitial_closed"),
            sent.map { it.split(' ')[1] }
        )
        assertTrue(sent[0], sent[0].contains("networkName=bidmachine, placement=level_end"))
        // BidMachine's bid of 1.5 (CPM) is 0.0015 USD for the one impression.
        assertTrue(sent[1], sent[1].contains("currency=USD, networkName=bidmachine, networkPlacement=, placement=level_end, revenue=0.0015"))
    }

    @Test
    fun withNoInterstitialLoadedTheShowIsRefusedAndTheGameHearsNoState() {
        // BidMachine bids below the floor: no fill.
        System.setProperty(InterstitialAd.PRICE_PROPERTY, "-1")
        val log = AnalyticsEvents("com.lorrafen.ads.Interstitial")
        log.start()
        startAds()
        waitFor { log.events.any { it.startsWith("[Interstitial] Load failed") } }

        assertFalse(AdsPlugin.ShowInterstitial("level_end"))
        assertEquals(listOf("idle"), interstitialStates)
    }

    @Test
    fun aRewardedAdTellsTheGameCachedShownCompletedClosedWithItsRewardThenTheNextLoads() {
        startAds()
        waitFor { AdsPlugin.IsRewardedAvailable("shop") }
        assertTrue(AdsPlugin.ShowRewarded("shop"))
        val screen = adScreen()
        // While it shows, it is not available, and a second show is refused.
        assertFalse(AdsPlugin.IsRewardedAvailable("shop"))
        assertFalse(AdsPlugin.ShowRewarded("shop"))
        screen.tap("close")
        waitFor { rewardedStates.count { it == "cached" } == 2 }

        // completed: the user earned the reward; then the next one loads.
        assertEquals(listOf("idle", "cached", "shown", "completed", "closed", "idle", "cached"), rewardedStates)
    }

    private companion object {
        const val ADS = """{"max":{"enabled":true,"interstitial":{"enabled":true,"adUnitId":"i"},
            "rewarded":{"enabled":true,"adUnitId":"r"}},"bidMachine":{"enabled":true,"dalvaVel":{"interstitial":{"enabled":true}}}}"""
    }
}
