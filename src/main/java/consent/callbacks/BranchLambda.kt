/*
 * Handles four more callbacks, selected by `kind`. Kind 0 goes back in the privacy-settings
 * WebView, or leaves the screen when there is no history. Kind 1 forwards an Either to a static
 * handler on its target. Kind 2 wraps a WebView in a disposable result. Any other kind logs a new
 * user region and falls back when the region is UNKNOWN.
 */
package consent.callbacks

import android.webkit.WebView
import app.compose.WebViewDisposableResult
import com.renlarix.sdk.RenlaRixImpl
import com.renlarix.sdk.exception.Either
import consent.log.SyncLoggerHolder
import consent.region.Region
import consent2.ConsentManagerImpl
import java.util.logging.Level

class BranchLambda(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val frag = target as PrivacySettingsFragment
                // The same back logic the fragment's toolbar uses: pop WebView history and recheck
                // browser state, otherwise tell the view model the user is leaving.
                if (frag.binding.webView.canGoBack()) {
                    frag.binding.webView.goBack()
                    frag.viewModel.checkBrowserState()
                } else {
                    frag.viewModel.onLeaveScreenEvent()
                }
                Unit
            }
            // The return value of the handler is passed back to the caller unchanged.
            1 -> RenlaRixImpl.a(target as RenlaRixImpl, p1 as Either<*, *>)
            2 -> WebViewDisposableResult(target as WebView)
            else -> {
                val region = p1 as Region

                val log = SyncLoggerHolder.log
                val level = Level.CONFIG
                val logger = log.logger
                if (log.enabled) {
                    logger.log(level, "[ConsentManager] User region updated: $region")
                }

                // Only UNKNOWN triggers the detector's fallback; a known region is just logged.
                if (region == Region.UNKNOWN) {
                    if (log.enabled) {
                        logger.log(level, "[ConsentManager] region detection fallback to ${Region.EU}")
                    }
                    (target as ConsentManagerImpl).regionDetector.applyFallbackRegion()
                }
                Unit
            }
        }
    }
}
