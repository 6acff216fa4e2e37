/*
 * Connects the Inneractive SDK to the shared ad-network base class. It maps the test flag to an
 * SDK log level. IAB consent goes straight to a CallbackFunction once initialized, or into a
 * one-slot buffer before that. The init block subscribes to initCompletable and, when it fires,
 * replays the buffered consent through iabConsentConsumer and then empties the slot. The
 * companion's applyConsent turns a ConsentInfo into three SDK privacy setters and logs them.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import adslog.AdsLog as AppLoggers
import com.lorrafen.ads.AdNetwork
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import consent2.ConsentInfo
import consent.callbacks.CallbackFunction
import java.util.logging.Level

@Keep
internal class InneractiveFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.Inneractive,
    context
) {

    // Consent received before initialization, applied once init completes
    private var consentAds: ConsentInfo? = null

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        if (isInitialized()) {
            CallbackFunction(this, 2)(it)
        } else {
            // Only the latest consent is kept, so a second call before init overwrites the first.
            consentAds = it
        }
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTestingLogLevel(it)
    }

    /**
     * Sits after the property declarations, so consentAds and iabConsentConsumer are already set
     * if the subscription callback runs at once.
     */
    init {
        initCompletable
            .subscribe {
                consentAds
                    ?.let {
                        iabConsentConsumer(it)
                    }
                // Cleared after the replay so the same consent is not applied again on a later
                // callback.
                consentAds = null
            }
    }

    companion object {

        fun applyTestingLogLevel(isTestEnabled: Boolean) {
            InneractiveAdManager.setLogLevel(
                if (isTestEnabled) {
                    Log.VERBOSE
                } else {
                    Log.ERROR
                }
            )
        }

        fun applyConsent(
            fragment: InneractiveFragment,
            consentAds: ConsentInfo
        ) {
            val isPersonalized = fragment.isPersonalized(consentAds)
            InneractiveAdManager.setGdprConsent(isPersonalized)
            // The TCF and CCPA strings are passed as they are; the log below names these setters
            // but not their values.
            InneractiveAdManager.setGdprConsentString(consentAds.tcfString)
            InneractiveAdManager.setUSPrivacyString(consentAds.ccpaString)
            val logger = AppLoggers.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.FINE,
                    "${fragment.adNetwork} " +
                        """
                        setGdprConsent($isPersonalized)
                              setGdprConsentString(tcfString)
                              setUSPrivacyString(ccpaString)
                        """.trimIndent()
                )
            }
        }
    }
}
