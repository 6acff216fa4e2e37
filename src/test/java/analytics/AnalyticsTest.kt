/*
 * Checks under Robolectric that an event sent through Analytics reaches Firebase, Adjust and the
 * Facebook app events log with the shared params, and that a config's params optimizer packs
 * chosen params into ep_i. Before each test the region URL points at a local consent server, the
 * SDKs, the program and the game activity start, and the test waits until both Adjust and Firebase
 * collection are on. Only after that do the Firebase and Adjust captures start. After each test
 * the captures and the server stop and both URL properties are cleared.
 */
package analytics

import android.util.Base64

import app.config2.ConfigServiceImpl
import app.config2.Services

import com.lorrafen.analytics.event.Event
import com.lorrafen.identification.unity.IdentificationPlugin

import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics

import configserver.ConfigServer

import consentserver.ConsentServer

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

import region.RegionInfo

import testing.AnalyticsEvents
import testing.startGameActivity
import testing.startGameSdks
import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * There is one capture per SDK package, and the tests read its events list.
     */
    private val firebase = AnalyticsEvents("com.google.firebase.analytics")
    private val adjust = AnalyticsEvents("com.adjust.sdk")

    /** A region where consent is not required: the consent engine turns Adjust and Firebase on. */
    private val consentServer = ConsentServer(0, "other", 0)

    @Before
    fun start() {
        // This is set ahead of startProgram so that the region URL already points at the local
        // consent server when the launch begins.
        System.setProperty(RegionInfo.URL_PROPERTY, "http://localhost:${consentServer.port()}")
        // Each test is a launch of its own; the stand-in SDKs' state outlives it, so the game's SDKs start first
        startGameSdks()
        startProgram()
        startGameActivity()
        // The captures are started only after both SDKs are on, so the single() checks below count
        // the events the test itself sends.
        waitFor {
            Adjust.getDefaultInstance().isEnabled &&
                FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).isAnalyticsCollectionEnabled
        }
        listOf(firebase, adjust).forEach { it.start() }
    }

    @After
    fun stop() {
        listOf(firebase, adjust).forEach { it.stop() }
        consentServer.stop()
        // This is cleared here as well because the optimizer test points the config service at its
        // own server.
        System.clearProperty(ConfigServiceImpl.URL_PROPERTY)
        System.clearProperty(RegionInfo.URL_PROPERTY)
    }

    /**
     * Facebook events are read from Robolectric's ShadowLog under the app events tag, and only the
     * created-event lines are kept. The list is rebuilt on each read.
     */
    private val facebook: List<String>
        get() = ShadowLog.getLogsForTag("FacebookSDK.AppEvents").map { it.msg }.filter { it.startsWith("Created app event") }

    @Test
    fun anEventReachesEachOfItsServicesWithTheCommonParams() {
        IdentificationPlugin.SetEuid("player-7")
        // Event.Builder's param takes the value first and the key second, so this gives
        // mode=daily, as the assertions below show.
        Analytics.send(Event.Builder("level_up").param("daily", "mode").build())

        val firebaseEvent = firebase.events.single()
        assertTrue(firebaseEvent, firebaseEvent.startsWith("Firebase event level_up {ads_module=5.5.0-streamA, aiid="))
        // time_spent= and ep_i= are checked only for presence, since their values are not fixed.
        for (param in listOf("app_version_raw=1.4.2.45", "euid=player-7", "mode=daily", "os_name=Android", "session_count=1", "time_spent=", "ep_i=")) {
            assertTrue(firebaseEvent, firebaseEvent.contains(param))
        }
        assertTrue(adjust.events.single().startsWith("Adjust event level_up {ads_module=5.5.0-streamA"))
        assertTrue(facebook.single().contains("\"_eventName\":\"level_up\""))

        // An event meant for one service reaches that one alone.
        Analytics.send(Event("opened", android.os.Bundle(), setOf("adjust")))
        assertEquals(1, firebase.events.size)
        assertEquals(2, adjust.events.size)
        assertEquals(1, facebook.size)
    }

    @Test
    fun theParamsOptimizerPacksTheConfiguredParamsIntoEpI() {
        // With keepOriginalParams false, mode and level are dropped from the event once they are
        // encoded. The param other is not listed, so it passes through unchanged.
        val server = ConfigServer(0, """{"analytics":{"paramsOptimizer":{"keepOriginalParams":false,"encodedParams":[
            {"key":"mode","bitCount":2,"valueCodes":{"daily":1}},{"key":"level","bitCount":3,"valueCodes":{"5":5}}]}}}""".toByteArray())
        try {
            System.setProperty(ConfigServiceImpl.URL_PROPERTY, "http://localhost:${server.port()}/config")
            // This forces a sync while the local server is still up, and the fetched config stays
            // in use after the server stops in finally.
            runBlocking { Services.get().requestSync(true) }
        } finally {
            server.stop()
        }
        Analytics.send(Event.Builder("level_up").param("daily", "mode").param("5", "level").param("x", "other").build())

        // mode's code 1 in the upper 2 bits, level's 5 in the lower 3: 0b01101 = 13, in one byte
        val event = firebase.events.single()
        // The two fields take 2 + 3 = 5 bits, so the packed value fits in one byte: 1 shl 3 = 8,
        // and 8 + 5 = 13.
        assertTrue(event, event.contains("ep_i=${Base64.encodeToString(byteArrayOf(13), Base64.NO_WRAP)}"))
        assertTrue(event, !event.contains("mode=") && !event.contains("level=") && event.contains("other=x"))
    }
}
