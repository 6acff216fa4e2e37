/*
 * Exercises the privacy settings screen of the consent flow against a local consent server that
 * answers with the us_ca region. Each test starts consent with that server, shows the
 * PRIVACY_SETTINGS mode and waits for the web view to report the page's title. The server records
 * request headers and deleted installations, so the tests can check what the page was loaded with
 * and what it deleted. The tests cover the headers and the CCPA switch, back navigation, and a
 * page that never answers, which ends in an error dialog.
 */
package consent.callbacks

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.consent.ccpa.CcpaState

import com.lorrafen.sudoku.match.R

import consentserver.ConsentServer

import identification.SyncApi

import java.net.ServerSocket

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import region.RegionInfo

import testing.AnalyticsEvents
import testing.PlayServicesDevice
import testing.WebViewDevice
import testing.idleMain
import testing.showConsent
import testing.startConsent
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class PrivacySettingsTest {

    /**
     * Port 0 lets the server take any free port; the answered region is us_ca, with no answer
     * delay.
     */
    private val server = ConsentServer(0, "us_ca", 0)

    @After
    fun stop() {
        server.stop()
        // One test points the region URL at a silent socket; clearing it keeps that from reaching
        // the next test.
        System.clearProperty(RegionInfo.URL_PROPERTY)
    }

    @Test
    fun thePageLoadsWithTheHeadersAndTheCcpaSwitchLoadsItAgainWithTheChoice() {
        val consent = startConsent(server)
        val activity = showConsent("PRIVACY_SETTINGS")
        val webView = activity.requireViewById<WebView>(R.id.webview)
        // The title is only set once the page has loaded, so waitFor polls until it is.
        waitFor { webView.title == "Privacy settings" }
        assertEquals("Privacy settings", webView.title)
        // single() also asserts that exactly one privacy page request has been made so far.
        val headers = server.privacyHeaders.single()
        // The headers string is passed as the failure message, so a mismatch shows what was
        // actually sent.
        assertTrue(headers, "X-Easy-Installation-Id=" + SyncApi.get().installationIdProvider.getInstallationId() in headers)
        assertTrue(headers, "X-Easy-Applies=us_ca" in headers && "X-Easy-CCPA-DNSO=0" in headers)
        // The restart deeplink is built from the app's package name.
        assertTrue(headers, "X-Easy-Restart-Deeplink=examplestudio://launch_${activity.packageName}" in headers)

        // In California the switch bar shows: "do not sell" is stored, and the page asked again with it
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.ccpaContainer).visibility)
        // Clicking the switch stores OPTED_OUT and loads the page again, this time with DNSO=1.
        activity.requireViewById<View>(R.id.switchBar).performClick()
        waitFor { server.privacyHeaders.size == 2 }
        assertEquals(CcpaState.OPTED_OUT, consent.ccpa.getValue())
        assertTrue(server.privacyHeaders[1], "X-Easy-CCPA-DNSO=1" in server.privacyHeaders[1])

        // "Delete my data": the server deletes it, and its restart deeplink has the program delete the app's
        val events = AnalyticsEvents()
        events.start()
        try {
            (shadowOf(webView) as WebViewDevice).clickLink("Delete my data")
            waitFor { events.events.any { "gdpr_user_data_deleted" in it } }
            // The server deleted exactly one installation, this device's.
            assertEquals(listOf(SyncApi.get().installationIdProvider.getInstallationId()), server.deletedInstallations)
            assertTrue(events.events.toList().any { "gdpr_user_data_deleted" in it })
        } finally {
            events.stop()
        }
    }

    @Test
    fun backWithNoPageBehindLeavesTheScreen() {
        startConsent(server)
        val activity = showConsent("PRIVACY_SETTINGS")
        val webView = activity.requireViewById<WebView>(R.id.webview)
        waitFor { webView.title == "Privacy settings" }
        // With no earlier page in the web view, back finishes the activity instead of going back a
        // page.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageThatTakesOver10sIsError408AndItsDialogLeavesTheScreen() {
        startConsent(server)
        // A privacy page that never answers
        ServerSocket(0).use { silent ->
            System.setProperty(RegionInfo.URL_PROPERTY, "http://localhost:${silent.localPort}")
            val activity = showConsent("PRIVACY_SETTINGS")
            // A 12 s limit leaves room over the 10 s timeout, and the loop idles the main looper
            // so the posted dialog can appear.
            val end = System.currentTimeMillis() + 12_000
            while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
                Thread.sleep(100)
                idleMain()
            }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("The privacy settings could not be loaded (error 408).", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The positive button closes the dialog and finishes the activity.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { activity.isFinishing }
            assertTrue(activity.isFinishing)
        }
    }
}
