package consent.callbacks

import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentManager

/**
 * The privacy settings' page client: a page that fails reports its error code (an HTTP status, or
 * the WebView's); the app's restart deeplink (X-Easy-Restart-Deeplink) deletes the user's data;
 * links to anything but a web page go to an outside app.
 */
open class BaseWebViewClient : WebViewClient() {

    private fun screen(view: WebView): PrivacySettingsFragment = FragmentManager.findFragment(view)

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) screen(view).viewModel.onLoadError(error.errorCode)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
        if (request.isForMainFrame) screen(view).viewModel.onLoadError(response.statusCode)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        val screen = screen(view)
        if (url.toString() == "examplestudio://launch_" + view.context.packageName) {
            screen.viewModel.navigationEvent.value = PrivacyNavigation.DELETE_USER_DATA
        } else {
            runCatching { screen.startActivity(Intent(Intent.ACTION_VIEW, url)) }
        }
        return true
    }
}
