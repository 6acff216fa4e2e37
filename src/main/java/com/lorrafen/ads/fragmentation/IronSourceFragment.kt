/*
 * Adapts IronSource to the base fragment in three ways: it reports a consent priority per
 * mediator, forwards the test flag to adapter debugging, and hands IAB consent to a
 * ResultCallbackFunction. The companion's applyConsent sets IronSource consent from
 * isPersonalized. Only when CCPA applies does it also write a do_not_sell metadata string and log
 * it.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import adslog.AdsLog as AppLoggers
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import com.ironsource.mediationsdk.IronSource
import consent2.ConsentInfo
import consent.callbacks.ResultCallbackFunction
import java.util.logging.Level

@Keep
internal class IronSourceFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.IronSource,
    context
) {

    override fun determineConsentPriority(mediator: Mediator): Int {
        // There is no else branch, so a new Mediator value needs its own case here; Default yields
        // 128 and Custom yields 1.
        return when (mediator) {
            Mediator.Default -> 128
            Mediator.Custom -> 1
        }
    }

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        ResultCallbackFunction(this, 4)(it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTesting(it)
    }

    companion object {

        fun applyTesting(isEnabled: Boolean) {
            IronSource.setAdaptersDebug(isEnabled)
        }

        fun applyConsent(
            fragment: IronSourceFragment,
            consent: ConsentInfo
        ) {
            val isPersonalized = fragment.isPersonalized(consent)
            IronSource.setConsent(isPersonalized)
            if (consent.isCcpaApplies) {
                // This is the inverse of the consent flag as text: personalized true gives
                // "false", and false gives "true".
                val isDoNotSell = (!isPersonalized).toString()
                IronSource.setMetaData("do_not_sell", isDoNotSell)

                val logger = AppLoggers.logger
                if (logger.isEnabled) {
                    logger.delegate.log(
                        Level.FINE,
                        "${fragment.adNetwork} setMetaData do_not_sell $isDoNotSell"
                    )
                }
            }
        }
    }
}
