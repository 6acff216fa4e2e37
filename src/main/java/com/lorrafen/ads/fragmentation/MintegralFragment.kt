/*
 * Applies consent and test settings to the Mintegral (MBridge) SDK. Each IAB consent update builds
 * two blocks: one calls setConsentStatus with the context, and the other sets do-not-track when
 * CCPA applies. Each block runs through safeCallOnBackgroundThread, which tries the calling thread
 * first and falls back to the UI thread on an exception. The test flag is written to
 * MBridgeConstans.DEBUG on the UI thread.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog as AdLoggers
import android.content.Context
import androidx.annotation.Keep
import com.applovin.sdk.AppLovinSdkUtils
import com.lorrafen.ads.AdNetwork
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.out.MBridgeSDKFactory
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class MintegralFragment(
    context: Context
) : BaseAdNetworkFragment(
    AdNetwork.Mintegral,
    context
) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = {
        applyIabConsent(this, context, it)
    }

    override val enableTesting: (Boolean) -> Unit = {
        applyTesting(it)
    }

    // Retries the call on the UI thread if it fails on the current one
    private fun safeCallOnBackgroundThread(block: () -> Unit) {
        try {
            // If block throws partway, it reruns from its start on the UI thread, so steps before
            // the failure run twice; an exception on the UI thread is not caught here.
            block()
        } catch (e: Exception) {
            AppLovinSdkUtils.runOnUiThread { block() }
        }
    }

    companion object {

        private fun applyTesting(isEnabled: Boolean) {
            AppLovinSdkUtils.runOnUiThread {
                MBridgeConstans.DEBUG = isEnabled
            }
        }

        private fun applyIabConsent(
            fragment: MintegralFragment,
            context: Context,
            consentAds: ConsentInfo
        ) {
            // The two blocks run in this order and are guarded separately, so an exception in the
            // first does not stop the second.
            fragment.safeCallOnBackgroundThread(setConsentStatusBlock(context, fragment))
            fragment.safeCallOnBackgroundThread(setDoNotTrackBlock(fragment, consentAds))
        }

        private fun setConsentStatusBlock(
            context: Context,
            fragment: MintegralFragment
        ): () -> Unit = {
            val mbridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
            mbridgeSDK.setConsentStatus(context)
            val logger = AdLoggers.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.FINE,
                    "${fragment.adNetwork} setConsentStatus(context)"
                )
            }
        }

        private fun setDoNotTrackBlock(
            fragment: MintegralFragment,
            consentAds: ConsentInfo
        ): () -> Unit = {
            if (consentAds.isCcpaApplies) {
                // Do-not-track is the inverse of personalization, so personalized consent gives
                // false.
                val isDoNotTrack = !fragment.isPersonalized(consentAds)
                MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(isDoNotTrack)
                val logger = AdLoggers.logger
                if (logger.isEnabled) {
                    logger.delegate.log(
                        Level.FINE,
                        "${fragment.adNetwork} setDoNotTrackStatus($isDoNotTrack)"
                    )
                }
            }
        }
    }
}
