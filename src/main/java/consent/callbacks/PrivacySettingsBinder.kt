/*
 * Builds a WebProgressBinding from a view by finding the progress bar, toolbar and WebView in that
 * order, and fails on the first one that is missing. The fragment's binding delegate uses the
 * shared instance.
 */
package consent.callbacks

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lorrafen.sudoku.match.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import ui.binding.WebProgressBinding

class PrivacySettingsBinder : Function1<View, WebProgressBinding> {
    override fun invoke(p0: View): WebProgressBinding {
        val view = p0
        // viewId always holds the last id looked up, so the exception names the first view that
        // was not found.
        var viewId = R.id.progressBar
        val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(view, viewId)
        if (progressBar != null) {
            viewId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, viewId)
            if (toolbar != null) {
                viewId = R.id.webview
                val webView = ViewBindings.findChildViewById<WebView>(view, viewId)
                if (webView != null) {
                    // The root view itself must be a ConstraintLayout, or the cast throws.
                    return WebProgressBinding(view as ConstraintLayout, progressBar, toolbar, webView)
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewId)))
    }

    companion object {
        /**
         * One stateless instance is enough, because the binder keeps no fields.
         */
        val BIND = PrivacySettingsBinder()
    }
}
