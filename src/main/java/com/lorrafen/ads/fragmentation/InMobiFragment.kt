/*
 * Hands the consent to InMobi as a JSON consent object and the test mode as its log level, and
 * logs once the mediator has started.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog
import android.content.Context
import androidx.annotation.Keep
import com.inmobi.sdk.InMobiSdk
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo
import java.util.logging.Level
import org.json.JSONObject

/** InMobi takes the consent as a consent object: the flag, whether the GDPR applies, the TCF string. */
@Keep
internal class InMobiFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.InMobi,
    context
) {

    /**
     * This runs on every consent, whether or not InMobi has started; gdpr goes as the text "1" or
     * "0", not as a boolean.
     */
    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        InMobiSdk.updateGDPRConsent(
            JSONObject()
                .put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, isPersonalized(it))
                .put("gdpr", if (it.isGdprApplies) "1" else "0")
                .put("tcf_consent_string", it.tcfString)
        )
    }

    /**
     * Testing maps to DEBUG logs; otherwise logging is turned off.
     */
    override val enableTesting: (Boolean) -> Unit = {
        InMobiSdk.setLogLevel(if (it) InMobiSdk.LogLevel.DEBUG else InMobiSdk.LogLevel.NONE)
    }

    init {
        // This fires only when Registry.onMediatorStarted completes the shared init subject, so
        // here onResult is only ever called with true.
        initCompletable.subscribe { onResult(true) }
    }

    companion object {

        /** The result of InMobi's start. */
        fun onResult(initialized: Boolean) {
            val logger = AdsLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "${AdNetwork.InMobi} initialized: $initialized")
            }
        }
    }
}
