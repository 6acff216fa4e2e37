/*
 * Sends consent signals to PAGConfig; no testing hook is overridden here. When GDPR applies it
 * calls setGDPRConsent(0). When CCPA applies it sets a numeric do-not-sell flag from
 * isPersonalized. The two checks are independent, so both setters can run on one update.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog as AdLoggers
import android.content.Context
import androidx.annotation.Keep
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class TikTokFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.TikTok,
    context
) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        applyIabConsent(this, it)
    }

    companion object {

        private fun applyIabConsent(
            fragment: TikTokFragment,
            consent: ConsentInfo
        ) {
            if (consent.isGdprApplies) {
                // The value 0 is passed whenever GDPR applies, independent of isPersonalized.
                PAGConfig.setGDPRConsent(0)
                val logger = AdLoggers.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "${fragment.adNetwork} setGDPRConsent(0)")
                }
            }
            if (consent.isCcpaApplies) {
                val isPersonalized = fragment.isPersonalized(consent)
                // This is the integer form of the inverse of personalization: personalized true
                // gives 0, and false gives 1.
                val isDoNotSell = if (isPersonalized) 0 else 1
                PAGConfig.setDoNotSell(isDoNotSell)
                val logger = AdLoggers.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "${fragment.adNetwork} setDoNotSell($isDoNotSell)")
                }
            }
        }
    }
}
