/*
 * Runs the consent module against a local ConsentServer in the "eu" region and checks how the
 * vendor list is fetched, cached in the app's files and replaced. Each test starts the server,
 * points RegionInfo at it through a system property and starts the program. The @After step stops
 * the server and clears the property, so the next test's start sees a fresh address.
 */
package vendorlist

import consent2.ConsentManager

import consentserver.ConsentServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import region.RegionInfo

import testing.startProgram
import testing.waitFor

import java.io.File

@RunWith(RobolectricTestRunner::class)
class VendorListTest {

    private lateinit var server: ConsentServer

    private val embedded = File("src/main/assets/embedded_vendor_list.json").readText()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RegionInfo.URL_PROPERTY)
    }

    private fun start(delayMs: Long = 0): ConsentManager {
        // The served list is the embedded asset with its version raised from 100 to 120, so a
        // fetched list can be told apart from the embedded one by its version.
        server = ConsentServer(0, "eu", delayMs, embedded.replace("\"vendorListVersion\": 100", "\"vendorListVersion\": 120"))
        System.setProperty(RegionInfo.URL_PROPERTY, "http://localhost:${server.port()}")
        startProgram()
        return ConsentManager.getInstance()
    }

    private fun fetches() = server.requests.filter { it.startsWith("GET /api/v3/vendor_list") }

    private val cached get() = File(RuntimeEnvironment.getApplication().filesDir, "vendor_list.json")

    @Test
    fun theListIsFetchedOnceCachedAndFetchedAgainWhenTheServerHasANewerOne() {
        val consent = start()
        waitFor { consent.vendorLists.vendorsCountFlow.isCompleted }
        assertEquals(listOf("GET /api/v3/vendor_list?v=120"), fetches())
        assertEquals(120, VendorListRequest.load(consent.vendorLists, 3000).blockingGet().vendorListVersion)
        assertEquals(4, consent.vendorLists.settings.vendorCount.get())

        // The next launch: the cached list is the server's, so nothing is fetched
        val relaunched = ConsentManager.start(RuntimeEnvironment.getApplication())
        waitFor { server.requests.count { it.startsWith("GET /api/v3/region") } == 2 }
        // Two region requests prove the relaunch has reached the server. The pause then gives a
        // vendor-list fetch, if one were made, time to arrive before the fetches are counted.
        Thread.sleep(300)
        assertEquals(1, fetches().size)
        assertEquals(4, VendorListRequest.load(relaunched.vendorLists, 3000).blockingGet().vendors.size)

        // The server has a newer list: the launch after hears its version with the region and fetches it
        server.setVendorList(embedded.replace("\"vendorListVersion\": 100", "\"vendorListVersion\": 121"))
        val third = ConsentManager.start(RuntimeEnvironment.getApplication())
        waitFor { cached.readText().contains("\"vendorListVersion\": 121") }
        assertEquals("GET /api/v3/vendor_list?v=121", fetches().last())
        assertEquals(121, VendorListRequest.load(third.vendorLists, 3000).blockingGet().vendorListVersion)
    }

    @Test
    fun theEmbeddedListIsUsedWhenTheServerDoesNotAnswerInTime() {
        val consent = start(delayMs = 10_000)
        // No region within 3000 ms: it falls back to the EU, where the list is needed
        waitFor { consent.regions.getRegion() == region.RegionValue.EU }
        // The 500 ms load timeout is far shorter than the server's 10 s delay, so only the
        // embedded list can answer: version 100, with vendors 1, 2, 4 and 7.
        val list = VendorListRequest.load(consent.vendorLists, 500).blockingGet()
        assertEquals(100, list.vendorListVersion)
        assertEquals(listOf(1, 2, 4, 7), list.vendors.map { it.id })
        assertEquals(100, consent.vendorLists.cachedVersion)
    }
}
