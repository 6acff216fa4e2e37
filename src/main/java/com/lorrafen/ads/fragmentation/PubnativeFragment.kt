/*
 * Overrides only the testing hook of the base fragment, passing the flag straight to HyBid test
 * mode; no consent consumer is overridden in this class.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import net.pubnative.lite.sdk.HyBid

@Keep
internal class PubnativeFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.PubNative,
    context
) {

    override val enableTesting: (Boolean) -> Unit = {
        applyTesting(it)
    }

    companion object {

        fun applyTesting(isEnabled: Boolean) {
            HyBid.setTestMode(isEnabled)
        }
    }
}
