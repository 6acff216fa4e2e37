/*
 * Checks consent syncing with a local server for the eu region. After a consent change the program
 * posts one body, whose fields the test parses, and the GPP handler stores the GPP strings from
 * the server's answer. An answer without those strings is reported as an analytics error. start
 * sets a fixed advertising id, points region lookup at the server, and waits until the region
 * comes from the server and the vendor list count is known. acceptAll then stores what accepting
 * every purpose and vendor would. The server, the region property and the advertising id are reset
 * after every test.
 */
package consent.sync

import app.consent.flow.ConsentUpdater

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

import consent2.ConsentManager

import consentserver.ConsentServer

import easyconsent.EasyConsentValue

import eprivacy.UsPrivacyValue

import gdpr.GdprValue

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import region.RegionInfo
import region.RegionSource

import testing.AnalyticsEvents
import testing.PlayServicesDevice
import testing.startProgram
import testing.waitFor

import vendorlist.ConsentScheduler
import vendorlist.VendorListRequest

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class ConsentSyncTest {

    /**
     * Made in start; stop relies on every test having called start.
     */
    private lateinit var server: ConsentServer

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RegionInfo.URL_PROPERTY)
        // The device shadow keeps the id in a static field, so it is reset here for the tests that
        // follow.
        PlayServicesDevice.advertisingId = null
    }

    private fun start(): ConsentManager {
        PlayServicesDevice.advertisingId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        // The answered region is eu, with no answer delay.
        server = ConsentServer(0, "eu", 0)
        System.setProperty(RegionInfo.URL_PROPERTY, "http://localhost:${server.port()}")
        startProgram()
        return ConsentManager.getInstance().also { consent ->
            // The list is stored (its count is known once its file is written)
            waitFor { consent.regions.getRegionSource() == RegionSource.SERVER && consent.vendorLists.vendorsCountFlow.isCompleted }
        }
    }

    /** What the ad preferences' "accept all" stores: every purpose and vendor of the list, its TC string. */
    private fun acceptAll(consent: ConsentManager) {
        // blockingGet waits on the test thread for the stored vendor list.
        val list = VendorListRequest.load(consent.vendorLists, 3000).blockingGet()
        // Stores ACCEPTED with the loaded list and its vendor list state; this produces the TC
        // string the test later reads back from consent.settings.
        ConsentUpdater.updateConsent(
            consent.gdprConsentSettings, GdprValue.ACCEPTED, list,
            ConsentScheduler().createVendorListState(list, true, true, true, true), null, 8
        )
        // Turns the engine settings on, as the ad preferences screen does.
        consent.engine.settings.getEnabled().set(true)
        val all = AnalyticsData.values().associateWith { true }
        // Every analytics service is accepted in both maps.
        consent.ads.update(UsPrivacyValue.ACCEPTED, AnalyticsListStateInfo(all, all))
    }

    @Test
    fun aConsentChangePostsOneBodyAndTheAnswersGppStringsAreStored() {
        val consent = start()
        val events = AnalyticsEvents("com.lorrafen.analytics.Analytics")
        events.start()
        try {
            consent.easyConsent.update(EasyConsentValue.ACCEPTED)
            acceptAll(consent)
            // Waits for both the post and the stored GPP string, since the string is only stored
            // once the server has answered.
            waitFor { server.syncBodies.isNotEmpty() && consent.gppHandler.getString("IABGPP_2_String") != null }

            // single() asserts that the whole change was posted in exactly one body.
            val body = JSONObject(server.syncBodies.single())
            val tcString = consent.settings.consentString().get()
            // The easy consent was ACCEPTED, which the body sends as state 1.
            assertEquals(1, body.getJSONObject("easy").getInt("state"))
            val gdpr = body.getJSONObject("ads").getJSONObject("gdpr")
            assertEquals(tcString, gdpr.getString("tcString"))
            assertEquals(3, gdpr.getInt("iabVersion"))
            assertEquals(1, gdpr.getJSONObject("purposeConsents").getInt("1"))
            assertEquals("{\"adjust\":1,\"firebase\":1,\"ets\":3}", gdpr.getJSONObject("analytics").toString())
            assertEquals("eu", body.getJSONObject("ads").getString("regionCode"))
            assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", body.getString("googleAdvertisingId"))
            val headers = server.syncHeaders.single()
            assertTrue(headers, headers.contains("X-Easy-Advertising-Id=38400000-8cf0-11bd-b23e-10b96e40000d"))
            // The recorded header string lists headers separated by spaces, so neighbouring
            // headers are matched together.
            assertTrue(headers, headers.contains("X-Easy-Eaid=sudoku-match X-Easy-Session="))
            assertTrue(headers, headers.contains("X-Easy-Module-Ver=5.5.0 X-Easy-Module-Type=streamA"))

            // The server's GPP section string and the stored TC string both equal the TC string
            // that was posted.
            assertEquals(tcString, consent.gppHandler.getString("IABGPP_2_String"))
            assertEquals(tcString, consent.gppHandler.getString("IABTCF_TCString"))
            // The header GPP string is the TC string after a fixed prefix and a tilde.
            assertEquals("DBABMA~$tcString", consent.gppHandler.getString("IABGPP_HDR_GppString"))
            assertEquals("2", consent.gppHandler.getGppSid())
            assertTrue(events.events.toString(), events.events.any { it.startsWith("event gdpr_consent_sent {consent_analytics_state=113, session_id=") })

            // Nothing changed: nothing more is posted
            Thread.sleep(2500)
            assertEquals(1, server.syncBodies.size)
        } finally {
            events.stop()
        }
    }

    @Test
    fun anAnswerWithoutGppStringsSendsTheErrorWithTheConsentParams() {
        val consent = start()
        val events = AnalyticsEvents("com.lorrafen.analytics.Analytics")
        events.start()
        try {
            // Ads consent without a GDPR choice: the body has no TC string, the answer no GPP strings
            consent.easyConsent.update(EasyConsentValue.ACCEPTED)
            consent.engine.settings.getEnabled().set(true)
            // Polls until the error event is logged, since it only follows the server's answer.
            waitFor { events.events.any { it.startsWith("event gdpr_gpp_error") } }

            // With no GDPR choice stored, the event reports gdpr=unknown together with the eu
            // region.
            assertTrue(events.events.toString(), "event gdpr_gpp_error {gdpr=unknown, issue=empty GPP string, region=eu}" in events.events)
            // The consent was still sent, even though the answer carried no GPP strings.
            assertTrue(events.events.toString(), events.events.any { it.startsWith("event gdpr_consent_sent") })
        } finally {
            events.stop()
        }
    }
}
