/*
 * Checks how the ads module starts from the program's config and how the engine's consent reaches
 * the ad networks, on Robolectric's Android. configWithAds swaps the "ads" section of the bundled
 * config asset, and startAds starts the program with it, hands the module to the lasting
 * AdsComponent.instance and waits until moduleState leaves 0. Across the tests, state 1 means
 * disabled, 2 started and 3 failed. AnalyticsEvents records the analytics events sent during each
 * test, and the tests check them by their text prefixes.
 */
package com.lorrafen.ads.unity

import com.applovin.sdk.AppLovinSdk
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.ironsource.mediationsdk.IronSource
import com.lorrafen.ads.AdsComponent
import com.unity3d.ads.metadata.MetaData

import consent2.ConsentManager

import eprivacy.UsPrivacyValue

import net.pubnative.lite.sdk.HyBid

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import testing.AnalyticsEvents
import testing.startProgramWithConfig
import testing.waitFor

/**
 * The application's assets supply the "config" file that configWithAds reads.
 */
@RunWith(RobolectricTestRunner::class)
class AdsPluginTest {

    /**
     * Holds each event as text such as "event ad_module_disabled ...", and only while started.
     */
    private val events = AnalyticsEvents()

    /**
     * Starting before each test and stopping after it keeps one test's events out of the next
     * test's counts.
     */
    @Before
    fun logEvents() = events.start()

    @After
    fun stopLog() = events.stop()

    /** The bundled config with the [ads] section in place of its own. */
    private fun configWithAds(ads: String): String =
        RuntimeEnvironment.getApplication().assets.open("config").bufferedReader().use { it.readText() }
            .replace(Regex("\"ads\":\\{.*\\}\\}$"), "\"ads\":$ads}")

    /** Starts the program with [ads], then the module as the game does, and waits for its start to end. */
    private fun startAds(ads: String, forceDisabled: Boolean = false): AdsComponent {
        // configWithAds replaces everything from "ads":{ to the closing }} at the end of the text,
        // so the ads section must come last in the asset and sit on its final line.
        startProgramWithConfig(configWithAds(ads))
        // The plugin stays from the first start, as in an app: it is handed this start's module.
        val component = AdsComponent.instance
        // forceDisabled set to true makes the module report 1 even when the config turns it on, as
        // the second test shows.
        component.init(forceDisabled)
        // State 0 lasts while the module starts; the tests then read 1, 2 or 3.
        waitFor { component.moduleState != 0 }
        return component
    }

    /**
     * Goes through the game's entry AdsPlugin.AdsInit, not component.init, and also waits for
     * HyBid's token so the network's start has been seen too.
     */
    @Test
    fun theGamesCallStartsTheMediatorWithTheConfigsAdUnitsAndTheNetworks() {
        startProgramWithConfig(configWithAds(ADS))
        AdsPlugin.AdsInit(false)
        val component = AdsPlugin.component
        waitFor { component.moduleState != 0 && HyBid.appToken == "token" }
        assertEquals(2, component.moduleState)
        val sdk = AppLovinSdk.getInstance(RuntimeEnvironment.getApplication())
        // The order is banner "b1", rewarded "r" and then the banner's second id "b2", because
        // adUnitIdSwitchEnabled is on; interstitial "i" is missing because its section has no
        // "enabled":true.
        assertEquals(listOf("b1", "r", "b2"), sdk.adUnitIds)
        assertEquals(mapOf("sdk" to "x"), sdk.settings.extraParameters)
        assertTrue(sdk.settings.creativeDebuggerEnabled)
    }

    @Test
    fun offInTheConfigOrForcedOffByTheGameTheModuleReportsItselfDisabled() {
        // Two starts in one test: the count of 2 means each disabled start sends exactly one
        // ad_module_disabled event.
        assertEquals(1, startAds("""{"max":{"enabled":false}}""").moduleState)
        assertEquals(1, startAds(ADS, forceDisabled = true).moduleState)
        assertEquals(2, events.events.count { it.startsWith("event ad_module_disabled") })
    }

    @Test
    fun aNetworkThatFailsToStartFailsTheModule() {
        // An empty HyBid appToken makes that network's start fail, which fails the whole module
        // (state 3). The replacement hits only the quoted value "token".
        assertEquals(3, startAds(ADS.replace("\"token\"", "\"\"")).moduleState)
        assertTrue(events.events.any { it.startsWith("event ad_module_init_failed") })
    }

    @Test
    fun theEnginesConsentAndItsChangesReachTheNetworksWithTheTestMode() {
        startAds(ADS)
        // The region is not known yet: the GDPR applies, and the user has not consented.
        assertEquals(false, IronSource.consent)
        assertEquals(false, InneractiveAdManager.gdprConsent)
        assertEquals(false, MetaData.committed["gdpr.consent"])
        // "testing":{"enabled":true} in ADS turns on the adapters' debug mode and HyBid's test
        // mode.
        assertEquals(true, IronSource.adaptersDebug)
        assertEquals(true, HyBid.testMode)

        val consent = ConsentManager.getInstance()
        consent.settings.consentString().set("tcf-1")
        consent.ads.update(UsPrivacyValue.ACCEPTED)
        // The change reaches the networks asynchronously, so the test waits on IronSource before
        // it reads the others.
        waitFor { IronSource.consent == true }
        assertEquals(true, InneractiveAdManager.gdprConsent)
        assertEquals("tcf-1", InneractiveAdManager.gdprConsentString)
        assertEquals(true, MetaData.committed["gdpr.consent"])
    }

    /**
     * ADS turns on MAX with two banner ids, extra params and the creative debugger, HyBid with a
     * token, and test mode. The tests make their variants from it by plain string replacement.
     */
    private companion object {
        const val ADS = """{"max":{"enabled":true,"banner":{"enabled":true,"adUnitId":"b1","adUnitIdSwitchEnabled":true,
            "adUnitIdSecond":"b2"},"interstitial":{"adUnitId":"i"},"rewarded":{"enabled":true,"adUnitId":"r"},
            "extraParams":{"sdk":"x"},"creativeDebuggerEnabled":true},"hybid":{"enabled":true,"appToken":"token"},
            "testing":{"enabled":true}}"""
    }
}
