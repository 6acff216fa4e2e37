/*
 * Configures the RenlaRix SDK in three places. Construction sets video clickthrough to CTA_ONLY.
 * The test flag maps to RenlaRixSettings test mode. Each IAB consent update builds fresh privacy
 * preferences and passes them to RenlaRix.setPrivacyPreferences.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog as AdLoggers
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences
import com.renlarix.sdk.video.ClickthroughBehaviour
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class RenlaRixFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.RenlaRix,
    context
) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        applyIabConsent(this, it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTesting(it)
    }

    init {
        // Called on RenlaRixSettings rather than on an instance, so every construction repeats it.
        RenlaRixSettings.setVideoClickthroughBehaviour(ClickthroughBehaviour.CTA_ONLY)
    }

    companion object {

        private fun applyTesting(isEnabled: Boolean) {
            RenlaRixSettings.setTestMode(isEnabled)
        }

        private fun applyIabConsent(
            fragment: RenlaRixFragment,
            consentAds: ConsentInfo
        ) {
            // A new builder is made per update, so nothing from an earlier update's builder
            // carries over.
            val privacyPreferencesBuilder = RenlaRixPrivacyPreferences.Builder()

            if (consentAds.isCcpaApplies) {
                val isDoNotTrack = !fragment.isPersonalized(consentAds)
                privacyPreferencesBuilder.setDoNotTrack(isDoNotTrack)
                val logger = AdLoggers.logger
                if (logger.isEnabled) {
                    logger.delegate.log(
                        Level.FINE,
                        "${fragment.adNetwork} setDoNotTrack(${!fragment.isPersonalized(consentAds)})"
                    )
                }
            }

            // Built and set even when CCPA does not apply, in which case setDoNotTrack was never
            // called on the builder.
            RenlaRix.setPrivacyPreferences(privacyPreferencesBuilder.build())
        }
    }
}
