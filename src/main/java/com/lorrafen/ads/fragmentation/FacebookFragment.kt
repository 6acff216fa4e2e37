/*
 * Hands the consent and the test mode to Facebook's AdSettings: each consent update resets the
 * data processing options, and the test flag goes straight to its test mode.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.facebook.ads.AdSettings
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo

@Keep
internal class FacebookFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.Facebook,
    context
) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        handleConsent(this, it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        AdSettings.setTestMode(it)
    }

    companion object {

        /** Under the CCPA, a user who is not personalised gets limited data use; else none. */
        fun handleConsent(fragment: FacebookFragment, consent: ConsentInfo) {
            // Example: the CCPA applies and adsConsent is REJECTED, so isPersonalized is false and
            // LDU is set; where the CCPA does not apply, the options are cleared.
            val limited = consent.isCcpaApplies && !fragment.isPersonalized(consent)
            AdSettings.setDataProcessingOptions(if (limited) arrayOf("LDU") else emptyArray())
        }
    }
}
