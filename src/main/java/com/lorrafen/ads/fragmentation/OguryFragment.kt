/*
 * Forwards CCPA opt-out to Ogury through the us_optout privacy key. It also maps the test flag to
 * Ogury's log level: DEBUG when on and ERROR when off.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import adslog.AdsLog as AppLoggers
import com.lorrafen.ads.AdNetwork
import com.ogury.core.OguryLog
import com.ogury.sdk.Ogury
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class OguryFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.Ogury,
    context
) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        if (it.isCcpaApplies) {
            Ogury.setPrivacyData(
                context,
                "us_optout",
                !isPersonalized(it)
            )
            val logger = AppLoggers.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.FINE,
                    "$adNetwork setPrivacyData us_optout " +
                        "= ${!isPersonalized(it)}"
                )
            }
        }
    }
    override val enableTesting: (Boolean) -> Unit = {
        applyTesting(it)
    }

    companion object {

        private fun applyTesting(isEnabled: Boolean) {
            OguryLog.enable(if (isEnabled) OguryLog.Level.DEBUG else OguryLog.Level.ERROR)
        }
    }
}
