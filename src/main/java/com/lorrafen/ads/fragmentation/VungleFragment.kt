/*
 * Passes Vungle only the registry's boolean personalisation flag, as its GDPR status; the IAB
 * consent and the test mode are left at the base class's no-ops.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.vungle.ads.VunglePrivacySettings

/** Vungle takes the plain consent flag. */
@Keep
internal class VungleFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.Vungle,
    context
) {

    override val boolConsentConsumer: (Boolean) -> Unit = {
        update(this, it)
    }

    companion object {

        fun update(fragment: VungleFragment, consent: Boolean) {
            VunglePrivacySettings.setGDPRStatus(consent)
        }
    }
}
