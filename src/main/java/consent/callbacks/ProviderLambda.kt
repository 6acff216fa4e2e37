/*
 * Four zero-argument callbacks. Kind 0 resolves the view-model store owner from a FunctionLambda,
 * kind 1 notifies an ad-show listener if one is set, kind 2 returns its target, and any other kind
 * extracts a URL's user name.
 */
package consent.callbacks

import androidx.lifecycle.ViewModelStoreOwner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d1_2
import browser.BrowserFragment
import http.ParsedUrl

class ProviderLambda(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as FunctionLambda).invoke() as ViewModelStoreOwner
        1 -> {
            (target as d1_2).adShowListener?.a()

            Unit
        }
        2 -> target as BrowserFragment
        else -> {
            val url = target as ParsedUrl
            when (url.user) {
                null -> null
                "" -> ""
                else -> {
                    val start = url.protocol.name.length + 3
                    val end = url.urlString.indexOfAny(charArrayOf(':', '@'), start, false)
                    url.urlString.substring(start, end)
                }
            }
        }
    }
}
