/*
 * Handles one callback argument according to the type fixed at construction: it logs a rewarded
 * state code, starts an iterator over a sequence, accepts a Long and ignores it, tests the consent
 * state, or tears down a WebView. A wrong argument type throws ClassCastException.
 */
package app.rewarded

import consent2.ConsentScreenState
import java.util.logging.Level
import rewardedlog.RewardedLog
import ui.binding.WebViewBinding
import viewutils.removeFromParent

class AdCallbackHandler(val type: Int) : (Any?) -> Any {
    override fun invoke(state: Any?): Any = when(type) {
        0 -> {
            val value = state as Int?
            val logger = RewardedLog
            if (logger.enabled) {
                // value!! throws on null, but only while logging is enabled. For example, 4 logs
                // "[Callback] COMPLETED" and 9 logs "Not Implemented!".
                val stateName = when (value!!) {
                    0 -> "IDLE"
                    1 -> "CACHED"
                    2 -> "SHOWN"
                    3 -> "CLICKED"
                    4 -> "COMPLETED"
                    5 -> "CLOSED"
                    else -> "Not Implemented!"
                }
                logger.logger.log(Level.INFO, "[Callback] $stateName")
            }
            Unit
        }
        1 -> {
            (state as Sequence<*>).iterator()
        }
        2 -> {
            state as Long
            Unit
        }
        3 -> {
            (state as ConsentScreenState) != ConsentScreenState.SHOW_ADS_CONSENT
        }
        else -> {
            val webView = (state as WebViewBinding).webView
            removeFromParent(webView)
            webView.destroy()
            Unit
        }
    }
}
