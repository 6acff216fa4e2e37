package app.compose

import android.webkit.WebView

/** What a screen's web view leaves when the screen goes: disposing of it destroys the web view. */
class WebViewDisposableResult(private val webView: WebView) {

    fun dispose() = webView.destroy()
}
