package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.amazon.device.ads.AdRegistration
import com.lorrafen.ads.AdNetwork
import com.renlarix.sdk.b_2
import consent2.ConsentInfo

/**
 * Amazon takes the consent as the IAB signals, once it has started; consent that comes before is
 * kept until then, the latest only.
 */
@Keep
internal class AmazonFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.Amazon,
    context
) {

    private var pendingConsent: ConsentInfo? = null

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        if (isInitialized()) {
            // com.renlarix.sdk.b_2's default kind maps the consent to the IAB signals
            @Suppress("UNCHECKED_CAST")
            AdRegistration.setConsentSignals(b_2(3)(it) as Map<String, String>)
        } else {
            pendingConsent = it
        }
    }

    override val enableTesting: (Boolean) -> Unit = {
        AdRegistration.enableTesting(it)
    }

    init {
        initCompletable.subscribe { onInitialized(this, true) }
    }

    companion object {

        fun mapConsentInfo(consent: ConsentInfo): Map<String, String> = mapOf(
            "IABTCF_gdprApplies" to if (consent.isGdprApplies) "1" else "0",
            "IABTCF_TCString" to consent.tcfString,
            "IABUSPrivacy_String" to consent.ccpaString
        )

        fun onInitialized(fragment: AmazonFragment, initialized: Boolean) {
            if (initialized) {
                fragment.pendingConsent?.let(fragment.iabConsentConsumer)
                fragment.pendingConsent = null
            }
        }
    }
}
