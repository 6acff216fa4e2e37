package browser

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentManager

/**
 * The browser's page client: a page that fails to load shows the error overlay (a connection
 * error), and a link to anything but a web page goes to an outside app.
 */
open class BrowserWebViewClient : WebViewClient() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            FragmentManager.findFragment<BrowserFragment>(view).viewModel.showError(ErrorType.CONNECTION_ERROR)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        if (scheme == "http" || scheme == "https") return false
        FragmentManager.findFragment<BrowserFragment>(view).openExternalLink(request.url.toString())
        return true
    }
}
