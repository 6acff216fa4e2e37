/*
 * Passes CCPA opt-out state to Moloco's privacy settings and maps the test flag to Moloco logging.
 * On each IAB consent update, applyIabConsent builds a PrivacySettings whose first two arguments
 * are null and whose third is a do-not-sell value, then logs it.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import adslog.AdsLog as AppLoggers
import com.lorrafen.ads.AdNetwork
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class MolocoFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.Moloco,
    context
) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        applyIabConsent(this, it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTesting(it)
    }

    companion object {

        fun applyIabConsent(fragment: MolocoFragment, consentAds: ConsentInfo) {
            val isPersonalized = fragment.isPersonalized(consentAds)

            // This is null when CCPA does not apply; otherwise it is the inverse of
            // personalization, so personalized true gives false.
            val isDoNotSell = when {
                consentAds.isCcpaApplies -> !isPersonalized
                else -> null
            }

            // setPrivacy is called on every consent update, so the null case is passed through as
            // well.
            MolocoPrivacy.setPrivacy(
                MolocoPrivacy.PrivacySettings(
                    null,
                    null,
                    isDoNotSell
                )
            )

            val logger = AppLoggers.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.FINE,
                    "${fragment.adNetwork} setPrivacy isDoNotSell($isDoNotSell), " +
                        "isUserConsent(null), " +
                        "isAgeRestrictedUser(null)"
                )
            }
        }

        fun applyTesting(enable: Boolean) {
            MolocoLogger.setLogEnabled(enable)
        }
    }
}
