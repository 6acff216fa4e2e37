/*
 * Releases a binding's WebView by clearing it and then destroying it.
 */
package consent.callbacks

import app.viewbinding.WebViewCleaner
import ui.binding.WebProgressBinding

class WebViewDestroyer : Function1<WebProgressBinding, Unit> {
    override fun invoke(p1: WebProgressBinding) {
        p1.webView.run {
            // Clearing happens first, because a destroyed WebView must not be used again.
            WebViewCleaner.clear(this)
            destroy()
        }
    }
}
