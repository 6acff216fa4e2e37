/*
 * Opens the consent screen's Terms of Use link, against a local consent server, and checks the
 * built-in browser screen. It shows an error while the server is down and loads the page on Retry
 * once the server is back. It hands a PDF link to an outside app, and the Back button steps back
 * through page history before leaving. openTerms holds the shared setup: it starts the
 * server-backed consent flow, shows the screen and waits for the page title.
 */
package browser

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import app.consent.ui.EasyConsentFragment

import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.sudoku.match.R

import consentserver.ConsentServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import region.RegionInfo

import testing.PlayServicesDevice
import testing.WebViewDevice
import testing.clickLink
import testing.idleMain
import testing.screen
import testing.showConsent
import testing.startConsent
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class BrowserTest {

    /**
     * A var because the retry test replaces it with a new server; stop() always stops whichever
     * server is current.
     */
    private var server = ConsentServer(0, "eu", 0)

    @After
    fun stop() {
        server.stop()
        // The region URL is a process-wide system property, so it is cleared here to keep it from
        // reaching the next test.
        System.clearProperty(RegionInfo.URL_PROPERTY)
    }

    @Test
    fun withTheServerDownTheErrorShowsAndRetryLoadsThePageOnceItIsBack() {
        startConsent(server)
        val activity = showConsent("NORMAL")
        // The port is kept so that the restarted server listens at the same address the failed
        // page asked for.
        val port = server.port()
        server.stop()
        activity.clickLink("Terms of Use")
        // The link still opens the browser screen even though the server is down; the error
        // appears inside that screen.
        assertTrue(activity.screen is BrowserFragment)
        val error = activity.requireViewById<View>(R.id.errorContent)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(
            "The page could not be loaded. Check your connection and try again.",
            activity.requireViewById<TextView>(R.id.errorMessage).text.toString()
        )

        server = ConsentServer(port, "eu", 0)
        // Retry reloads against the new server, and the error view goes away once the page's title
        // arrives.
        activity.requireViewById<View>(R.id.retryAction).performClick()
        val webView = activity.requireViewById<WebView>(R.id.webview)
        waitFor { webView.title == "Terms of Use" }
        assertEquals("Terms of Use", webView.title)
        assertEquals(View.GONE, error.visibility)
    }

    /** The consent screen's link opens the terms of use in the browser. */
    private fun openTerms(): Pair<ConsentActivity, WebView> {
        startConsent(server)
        val activity = showConsent("NORMAL")
        activity.clickLink("Terms of Use")
        val webView = activity.requireViewById<WebView>(R.id.webview)
        waitFor { webView.title == "Terms of Use" }
        return activity to webView
    }

    @Test
    fun aPdfGoesToAnOutsideAppAndBackReturnsToTheScreenBefore() {
        val (activity, webView) = openTerms()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        (shadowOf(webView) as WebViewDevice).clickLink("PDF")
        var started: Intent? = null
        // Polls until the application records a started activity. nextStartedActivity takes it off
        // the queue, so its value is kept in started.
        waitFor { started = application.nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        // The PDF's URL goes out in an ACTION_VIEW intent instead of being loaded in the WebView.
        assertEquals("http://localhost:${server.port()}/terms.pdf", started!!.dataString)

        // The toolbar's Back
        val back = ArrayList<View>()
        // The toolbar's Back is found by its content description, and single() fails if there is
        // not exactly one match.
        activity.requireViewById<View>(R.id.toolbar).findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        back.single().performClick()
        idleMain()
        assertTrue(activity.screen is EasyConsentFragment)
    }

    @Test
    fun theBackButtonStepsBackThroughThePagesFirstThenClosesTheBrowser() {
        val (activity, webView) = openTerms()
        // The page goes on to another one
        webView.loadUrl("http://localhost:${server.port()}/privacy")
        waitFor { webView.title != "Terms of Use" }

        // The first Back goes to the previous page in the WebView's history, so the browser screen
        // stays.
        activity.onBackPressedDispatcher.onBackPressed()
        idleMain()
        assertTrue(activity.screen is BrowserFragment)
        assertEquals("http://localhost:${server.port()}/terms", webView.url)

        // With no history left, Back closes the browser and returns to the consent screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idleMain()
        assertTrue(activity.screen is EasyConsentFragment)
    }
}
