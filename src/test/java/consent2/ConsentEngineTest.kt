/*
 * Walks the consent engine through its region-dependent steps against a local consent server.
 * start points the region lookup at a server answering a given region, optionally after a delay,
 * then starts the program and a resumed game activity. giveAdsConsent stores the GDPR value, turns
 * the engine settings on, gives every analytics service the same choice and finishes consent. The
 * tests read the engine step, whether consent is required by region, whether Adjust and Firebase
 * are enabled, the game's messages, skipped analytics events and the limit-ad-tracking state. The
 * server, the region property and limitAdTracking are reset after every test.
 */
package consent2

import analytics.Analytics

import android.app.Activity
import android.os.Bundle
import android.os.Looper

import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrafen.analytics.event.Event
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo
import com.lorrafen.consent2.unity.ConsentPlugin

import consent.awaitRemote
import consentflow.ConsentMode

import consentserver.ConsentServer

import easyconsent.EasyConsentValue

import eprivacy.UsPrivacyValue

import gdpr.GdprValue

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import region.RegionValue

import testing.AnalyticsEvents
import testing.PlayServicesDevice
import testing.gameMessages
import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class ConsentEngineTest {

    /**
     * Nullable, so stop can be called even when no server was made.
     */
    private var server: ConsentServer? = null

    /**
     * Kept so the limit-ad-tracking test can move the game to the background and back.
     */
    private lateinit var game: ActivityController<Activity>

    @After
    fun stop() {
        server?.stop()
        System.clearProperty(RegionInfo.URL_PROPERTY)
        PlayServicesDevice.limitAdTracking = false
    }

    /** Starts the program with the consent server answering [region], and the game's activity. */
    private fun start(region: String, delayMs: Long = 0): ConsentManager {
        // The property is set before startProgram so that the program's region request goes to
        // this server.
        server = ConsentServer(0, region, delayMs).also {
            System.setProperty(RegionInfo.URL_PROPERTY, "http://localhost:${it.port()}")
        }
        startProgram()
        game = Robolectric.buildActivity(Activity::class.java).setup()
        return ConsentManager.getInstance()
    }

    /** What the ads consent screen stores when the user accepts or rejects. */
    private fun giveAdsConsent(consent: ConsentManager, accepted: Boolean) {
        consent.gdpr.update(if (accepted) GdprValue.ACCEPTED else GdprValue.REJECTED)
        consent.engine.settings.getEnabled().set(true)
        val choice = AnalyticsData.values().associateWith { accepted }
        consent.ads.update(if (accepted) UsPrivacyValue.ACCEPTED else UsPrivacyValue.REJECTED, AnalyticsListStateInfo(choice, choice))
        // Called last, once every value above is stored.
        consent.engine.finishConsent()
    }

    /**
     * Getters: each read asks the library again, so waitFor sees changes as they happen.
     */
    private val adjustOn get() = Adjust.getDefaultInstance().isEnabled

    private val firebaseOn get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).isAnalyticsCollectionEnabled

    @Test
    fun inTheEuTheEasyConsentThenTheAdsConsentAreAskedAndTrackingWaitsForIt() {
        val consent = start("eu")
        val engine = consent.engine
        // The step is only read once the region has come from the server.
        waitFor { consent.regions.getRegionSource() == RegionSource.SERVER }
        assertEquals(ConsentScreenState.SHOW_EASY_CONSENT, engine.getConsentStep())
        assertTrue(engine.isConsentRequiredByRegion())
        // In the EU, Adjust and Firebase stay off until the ads consent is given.
        waitFor { !adjustOn && !firebaseOn }
        assertFalse(adjustOn || firebaseOn)

        consent.easyConsent.update(EasyConsentValue.ACCEPTED)
        // Easy consent alone moves the EU flow on to the ads consent.
        assertEquals(ConsentScreenState.SHOW_ADS_CONSENT, engine.getConsentStep())

        giveAdsConsent(consent, accepted = true)
        assertEquals(ConsentScreenState.FINISH, engine.getConsentStep())
        // Once the ads consent is given, the region no longer requires consent.
        assertFalse(engine.isConsentRequiredByRegion())
        waitFor { adjustOn && firebaseOn }
        assertTrue(adjustOn && firebaseOn)
    }

    @Test
    fun outsideTheEuOnlyTheEasyConsentIsAskedAndTrackingStaysOn() {
        val consent = start("us_ca")
        val engine = consent.engine
        // Outside the EU, tracking is on without any ads consent.
        waitFor { consent.regions.getRegion() == RegionValue.US_CA && !consent.ads.hasConsent() && adjustOn && firebaseOn }
        assertTrue(adjustOn && firebaseOn)
        assertFalse(engine.isConsentRequiredByRegion())
        assertEquals(ConsentScreenState.SHOW_EASY_CONSENT, engine.getConsentStep())
        consent.easyConsent.update(EasyConsentValue.ACCEPTED)
        assertEquals(ConsentScreenState.FINISH, engine.getConsentStep())
        // consentInfo then equals this value, with UsPrivacyValue.UNKNOWN since no ads choice was
        // stored.
        assertEquals(ConsentInfo(false, true, "", "", UsPrivacyValue.UNKNOWN), consent.consentInfo())
    }

    @Test
    fun aRegionRequestThatTimesOutFallsBackToTheEu() {
        // The server delays its answer by 10 s, so the region is still UNKNOWN right after start.
        val consent = start("other", delayMs = 10_000)
        assertEquals(RegionValue.UNKNOWN, consent.regions.getRegion())
        waitFor { consent.regions.getRegion() != RegionValue.UNKNOWN }
        assertEquals(RegionValue.EU, consent.regions.getRegion())
        // MANUAL rather than SERVER shows that EU is the fallback, not the server's answer.
        assertEquals(RegionSource.MANUAL, consent.regions.getRegionSource())
        assertTrue(consent.engine.isConsentRequiredByRegion())
    }

    @Test
    fun theGameOpensTheFlowAndHearsEConsentOnceItIsFinished() {
        val consent = start("eu")
        waitFor { consent.regions.getRegionSource() == RegionSource.SERVER }
        val messages = gameMessages("EConsent")
        // Starts ConsentActivity with the mode passed as a serializable extra.
        ConsentPlugin.ShowConsent("ADS_FORCED")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.lorrafen.consent2.ui.consent.ConsentActivity", intent.component?.className)
        assertEquals(ConsentMode.ADS_FORCED, intent.getSerializableExtra("mode"))
        consent.easyConsent.update(EasyConsentValue.ACCEPTED)
        // The sleep and the idle give any message time to arrive; none does after the easy consent
        // alone.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), messages)
        giveAdsConsent(consent, accepted = true)
        waitFor { messages.isNotEmpty() }
        // Exactly one EConsent message, with consent true, once the ads consent is finished.
        assertEquals(listOf("EConsent {\"consent\":true}"), messages)
    }

    @Test
    fun aRejectedAdsConsentKeepsTheProgramsEventsFromItsAnalyticsServices() {
        val consent = start("eu")
        waitFor { consent.regions.getRegionSource() == RegionSource.SERVER }
        val skipped = AnalyticsEvents("com.lorrafen.analytics.AnalyticsServices")
        skipped.start()
        try {
            Analytics.send(Event("level_up", Bundle(), setOf("firebase")))
            // Before any ads choice, the Firebase event is not skipped.
            assertEquals(emptyList<String>(), skipped.events.filter { it.startsWith("FIREBASE") })
            giveAdsConsent(consent, accepted = false)
            // Waits until the consent states show Firebase as rejected before sending again.
            waitFor { consent.consentStates.blockingFirst().consents[AnalyticsData.FIREBASE] == false }
            Analytics.send(Event("level_up", Bundle(), setOf("firebase")))
            // After the rejection, the same event is skipped and logged under the services tag.
            assertEquals(listOf("FIREBASE: Skip event level_up"), skipped.events.filter { it.startsWith("FIREBASE") })
        } finally {
            skipped.stop()
        }
    }

    @Test
    fun latIsReadFromTheAdvertisingIdInfoAtEachMoveToTheForegroundAndKept() {
        // Limit ad tracking is on in the device shadow before the program reads it.
        PlayServicesDevice.limitAdTracking = true
        val consent = start("eu")
        // awaitRemote suspends until the flow holds a value read from the device; after 5 s the
        // timeout fails the test.
        val state = runBlocking { withTimeout(5000) { consent.lat.flow.awaitRemote() } }
        assertTrue(state.isEnable)
        assertTrue(consent.lat.isEnabled)
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("com.lorrafen.consent", 0)
        // The state is also kept in the consent preferences file.
        assertTrue(stored.getBoolean("isLatEnabled", false))

        PlayServicesDevice.limitAdTracking = false
        // Background then foreground makes the program read the advertising id info again.
        game.pause().stop()
        game.restart().resume()
        // The flow follows the new device value, and isEnabled follows the flow.
        waitFor { !consent.lat.flow.value.isEnable }
        assertFalse(consent.lat.isEnabled)
    }
}
