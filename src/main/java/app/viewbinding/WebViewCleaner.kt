package app.viewbinding

import android.view.ViewGroup
import android.webkit.WebView

/** Leaves a WebView with nothing in it before it is destroyed: no page, history or parent. */
object WebViewCleaner {

    @JvmStatic
    fun clear(webView: WebView) {
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
