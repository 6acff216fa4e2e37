/*
 * Applies a plain boolean consent to Unity Ads through MetaData, writing the same value to
 * gdpr.consent and privacy.consent. It overrides boolConsentConsumer rather than
 * iabConsentConsumer. The test flag maps to Unity's debug mode.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import adslog.AdsLog as AppLoggers
import com.lorrafen.ads.AdNetwork
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import java.util.logging.Level

@Keep
internal class UnityFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.Unity,
    context
) {

    override val boolConsentConsumer: (Boolean) -> Unit = {
        applyBoolConsent(context, this, it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTesting(it)
    }

    companion object {

        fun applyTesting(isEnabled: Boolean) {
            UnityAds.setDebugMode(isEnabled)
        }

        private fun applyBoolConsent(
            context: Context,
            fragment: UnityFragment,
            isGdpr: Boolean
        ) {
            // A new MetaData is made per call; both keys are set on it and handed over together by
            // commit(), then logged with the same value shown twice.
            val metaData = MetaData(context)

            metaData["gdpr.consent"] = isGdpr
            metaData["privacy.consent"] = isGdpr
            metaData.commit()

            val logger = AppLoggers.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.FINE,
                    "${fragment.adNetwork} " +
                        """
                        metaData[gdpr.consent] = $isGdpr
                            metaData[privacy.consent] = $isGdpr
                        """.trimIndent()
                )
            }
        }
    }
}
