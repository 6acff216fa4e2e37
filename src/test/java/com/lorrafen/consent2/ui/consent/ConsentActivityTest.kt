/*
 * Drives the consent flow that the game opens through ConsentPlugin.ShowConsent. A local
 * ConsentServer gives the region, and the PlayServicesDevice shadow stands in for Play services.
 * start waits until ConsentManager takes its region from the server and only then starts
 * collecting "EConsent" messages. showConsent builds ConsentActivity from the intent the plugin
 * started. Each test then reads the visible label and buttons, the stored consent values and the
 * messages the game received.
 */
package com.lorrafen.consent2.ui.consent

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.consent.adprefs.AdPrefsFragment

import com.lorrafen.consent2.unity.ConsentPlugin
import com.lorrafen.sudoku.match.R

import consent2.ConsentManager
import consent2.ConsentScreenState

import consentserver.ConsentServer

import eprivacy.UsPrivacyValue

import gdpr.GdprValue

import navigation.ConsentFlowType

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

import region.RegionInfo
import region.RegionSource

import testing.PlayServicesDevice
import testing.gameMessages
import testing.idleMain
import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class ConsentActivityTest {

    /**
     * Set by start in each test; it stays null if start was never called, hence the ?. in stop.
     */
    private var server: ConsentServer? = null

    /**
     * Replaced in start with the live list from gameMessages, so messages sent earlier are not
     * counted.
     */
    private var messages = listOf<String>()

    @After
    fun stop() {
        server?.stop()
        System.clearProperty(RegionInfo.URL_PROPERTY)
    }

    /** Starts the program in [region], the game's activity, and the game's handler of messages. */
    private fun start(region: String): ConsentManager {
        // Port 0 lets the server take a free port; region is the value it reports.
        server = ConsentServer(0, region, 0).also { System.setProperty(RegionInfo.URL_PROPERTY, "http://localhost:${it.port()}") }
        startProgram()
        // A plain activity is set up and resumed, standing for the game's own, before the plugin
        // is called.
        Robolectric.buildActivity(Activity::class.java).setup()
        val consent = ConsentManager.getInstance()
        // Without this wait the flow could run before the region given here is known.
        waitFor { consent.regions.getRegionSource() == RegionSource.SERVER }
        messages = gameMessages("EConsent")
        return consent
    }

    /** The game opens the flow in [mode]; Android starts the activity it asked for. */
    private fun showConsent(mode: String): ActivityController<ConsentActivity> {
        ConsentPlugin.ShowConsent(mode)
        // Robolectric records the started intent but does not launch it, so the activity is built
        // from that intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // idleMain runs the fragment work posted during setup before any screen is read.
        return Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().also { idleMain() }
    }

    /** The label and the buttons on show. */
    private fun FragmentActivity.screen(): List<String> =
        listOf(R.id.label, R.id.confirmButton, R.id.cancelButton).mapNotNull { findViewById<TextView>(it) }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    private fun FragmentActivity.click(button: Int) {
        // !! makes the test fail at once if the button is missing from the screen.
        findViewById<View>(button)!!.performClick()
        idleMain()
    }

    /**
     * Declining the ads screen stores REJECTED for both GDPR and ads and ends the flow at FINISH,
     * yet the game still receives "consent":true.
     */
    @Test
    fun inTheEuTheEasyConsentLeadsToTheAdsConsentWhoseChoiceIsStoredAndEndsTheFlow() {
        val consent = start("eu")
        val activity = showConsent("NORMAL").get()
        assertEquals(listOf("Welcome to the game", "Continue"), activity.screen())

        activity.click(R.id.confirmButton)
        assertEquals(listOf("Your choice about ads", "Accept", "Decline"), activity.screen())
        // No message is sent while the flow is still in progress.
        assertEquals(emptyList<String>(), messages)

        activity.click(R.id.cancelButton)
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(GdprValue.REJECTED, consent.gdpr.getValue())
        assertEquals(UsPrivacyValue.REJECTED, consent.ads.getValue())
        assertEquals(ConsentScreenState.FINISH, consent.engine.getConsentStep())
        waitFor { messages.isNotEmpty() }
        assertEquals(listOf("EConsent {\"consent\":true}"), messages)
    }

    @Test
    fun outsideTheEuTheFlowEndsWithTheEasyConsent() {
        val consent = start("us_ca")
        val activity = showConsent("NORMAL").get()
        activity.click(R.id.confirmButton)
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Outside the EU the ads value is never asked, so it stays UNKNOWN.
        assertEquals(UsPrivacyValue.UNKNOWN, consent.ads.getValue())
        assertEquals(listOf("EConsent {\"consent\":true}"), messages)
    }

    @Test
    fun withTheConsentStoredAtALaterLaunchTheFlowFinishesAtOnce() {
        // Seeds the prefs a finished flow would leave. commit writes them synchronously, before
        // the program starts and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.lorrafen.consent", 0).edit()
            .putString("easyConsentState", "ACCEPTED").putString("gdprConsentState", "ACCEPTED")
            .putString("adsConsentState", "ACCEPTED").putBoolean("adsConsentGiven", true).commit()
        start("eu")
        val activity = showConsent("NORMAL").get()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // No fragment is ever put in the content container.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.content))
        assertEquals(listOf("EConsent {\"consent\":true}"), messages)
    }

    /**
     * ADS_FORCED opens the ads preferences screen directly. A router command sent while the
     * activity is paused is queued in pendingCommands and leaves the screen as it was; resuming
     * runs the command, which opens the easy consent, and the flow does not finish.
     */
    @Test
    fun aForcedModeOpensItsScreenAndNavigationWhileTheFlowIsPausedWaitsForItToResume() {
        val consent = start("eu")
        val flow = showConsent("ADS_FORCED")
        flow.pause()
        consent.router.openEasyConsent(ConsentFlowType.DEFAULT)
        idleMain()
        assertEquals(1, consent.stateHolder.pendingCommands.size)
        assertTrue(flow.get().supportFragmentManager.findFragmentById(R.id.content) is AdPrefsFragment)

        flow.resume()
        idleMain()
        assertTrue(consent.stateHolder.pendingCommands.isEmpty())
        assertEquals(listOf("Welcome to the game", "Continue"), flow.get().screen())
        assertFalse(flow.get().isFinishing)
    }
}
