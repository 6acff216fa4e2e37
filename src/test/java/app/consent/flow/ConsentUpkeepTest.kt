/*
 * Checks how a stored consent is kept up across launches, using a local EU consent server that
 * serves the embedded vendor list. An accepted consent moves to a newer vendor list version, and
 * an accepted consent with no TC string gets one stored for the current list. start sets up the
 * server and region URL, starts the program and waits for the vendor count. Each test then starts
 * a second ConsentManager and reads what it stores.
 */
package app.consent.flow

import com.iabtcf.decoder.TCString

import consent2.ConsentManager

import consentserver.ConsentServer

import gdpr.GdprValue

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import region.RegionInfo

import testing.startProgram
import testing.waitFor

import vendorlist.ConsentScheduler
import vendorlist.VendorListRequest

import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConsentUpkeepTest {

    private lateinit var server: ConsentServer

    /**
     * The file is read from the source tree relative to the working directory; the server serves
     * it, and the migration test edits a copy.
     */
    private val embedded = File("src/main/assets/embedded_vendor_list.json").readText()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RegionInfo.URL_PROPERTY)
    }

    private fun start(): ConsentManager {
        server = ConsentServer(0, "eu", 0, embedded)
        System.setProperty(RegionInfo.URL_PROPERTY, "http://localhost:${server.port()}")
        startProgram()
        // The wait on vendorsCountFlow means the tests act only once the vendor count has settled.
        return ConsentManager.getInstance().also { consent -> waitFor { consent.vendorLists.vendorsCountFlow.isCompleted } }
    }

    @Test
    fun anAcceptedConsentIsMigratedToANewVendorList() {
        val consent = start()
        val list = VendorListRequest.load(consent.vendorLists, 3000).blockingGet()
        // This stores an accepted consent for the current list, so the relaunch has a consent to
        // migrate.
        ConsentUpdater.updateConsent(
            consent.gdprConsentSettings, GdprValue.ACCEPTED, list,
            ConsentScheduler().createVendorListState(list, true, true, true, true), null, 8
        )

        // The server's next list drops vendor 4 and adds vendor 9, which was never answered
        val vendors = embedded.indexOf("\"vendors\"")
        // Version 100 becomes 101, and vendor 4's entry becomes vendor 9's.
        server.setVendorList(
            embedded.substring(0, vendors).replace("\"vendorListVersion\": 100", "\"vendorListVersion\": 101") +
                embedded.substring(vendors).replace("\"4\": {\n   \"id\": 4,", "\"9\": {\n   \"id\": 9,")
        )
        val relaunched = ConsentManager.start(RuntimeEnvironment.getApplication())
        // The relaunched manager's string and state settle apart: wait for both
        waitFor {
            TCString.decode(relaunched.settings.consentString().get()).vendorListVersion == 101 &&
                relaunched.gdpr.getValue() == GdprValue.ACCEPTED
        }

        val stored = relaunched.gdprConsentSettings.getVendorListStateInfo()!!
        assertEquals(GdprValue.ACCEPTED, relaunched.gdpr.getValue())
        assertEquals(101, stored.vendorListVersion)
        // Vendors 1 and 2 are in both lists and keep their consent. Vendor 4 is gone, and 9 was
        // never answered, so both are false.
        assertTrue(stored.vendors[1] && stored.vendors[2])
        assertFalse(stored.vendors[4] || stored.vendors[9])
        assertEquals(101, TCString.decode(relaunched.settings.consentString().get()).vendorListVersion)
    }

    @Test
    fun anAcceptedConsentWithoutItsTcStringIsStoredAnewForTheVendorList() {
        val consent = start()
        // This sets the GDPR value without storing a TC string, which is the state the relaunch
        // has to repair.
        consent.gdpr.update(GdprValue.ACCEPTED)
        val relaunched = ConsentManager.start(RuntimeEnvironment.getApplication())
        waitFor { relaunched.gdprConsentSettings.consentString() != null }
        assertEquals(GdprValue.ACCEPTED, relaunched.gdpr.getValue())
        // 100 is the embedded list's version, which the server still serves unchanged.
        assertEquals(100, relaunched.gdprConsentSettings.vendorListVersion())
        assertTrue(relaunched.gdprConsentSettings.getVendorListStateInfo()!!.purposes[1])
    }
}
