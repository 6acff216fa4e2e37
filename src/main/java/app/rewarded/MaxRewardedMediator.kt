/*
 * Loads a rewarded ad from AppLovin MAX as a suspending call and turns MAX's listener callbacks
 * into an AdResult priced as CPM. Each load call builds one MaxRewardedAd and one Source. Source
 * first reports the load result through onLoad, which resumes the waiting coroutine. Later, once
 * the controller has set its RewardedAdListener, Source passes show, reward and close events on to
 * it.
 */
package app.rewarded

import adformats.AdFormat

import adsconfig.AdsConfig

import adtracking.AdTracker

import android.app.Activity

import app.ads.revenue.AdRevenueHub
import app.ads.revenue.RevenueListener

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice

import time.TimeProvider

import info.AdInfo

import rewarded.RewardedAdListener
import rewarded.RewardedAdSource

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import mediator.AdConfiguratorImpl
import mediator.AdResult

import rewarded.EmptyPlacementListener
import rewarded.SessionRewardedAd

/** The rewarded ads' mediator: AppLovin MAX, with the config's rewarded ad unit. */
internal class MaxRewardedMediator(private val clock: TimeProvider = TimeProvider()) {

    /**
     * Loads an ad on [activity]; within the [configurator]'s time limit when it has one (past it,
     * TimeoutCancellationException).
     */
    suspend fun load(
        activity: Activity,
        configurator: AdConfiguratorImpl,
        adConfig: AdsConfig,
        waterfallCallback: (String) -> Unit
    ): AdResult {
        val adUnitId = adConfig.max.adUnitId(AdPlacement.REWARDED)
        // Kept as a lambda so the same body can run inside withTimeout or on its own.
        val load: suspend () -> AdResult = {
            suspendCancellableCoroutine { continuation ->
                val ad = MaxRewardedAd.getInstance(adUnitId, activity)
                // The isActive guard drops a result that arrives after a timeout has cancelled the
                // coroutine. It also drops any second result, which would otherwise fail on a
                // repeated resume.
                ad.setListener(Source(ad, configurator, clock.now(), waterfallCallback) { result ->
                    if (continuation.isActive) continuation.resume(result)
                })
                ad.loadAd()
            }
        }
        // On timeout the coroutine is cancelled and TimeoutCancellationException is thrown to the
        // caller. The MAX load itself is not stopped here, and the guard above drops its late
        // result.
        return if (configurator.isEnabled) withTimeout(configurator.timeoutMillis) { load() } else load()
    }

    /**
     * A MAX rewarded ad: its load's result goes to [onLoad]; loaded, it is the source of a
     * SessionRewardedAd; shown, its revenue goes to the analytics as the revenue event of the game's
     * placement.
     */
    private inner class Source(
        private val maxAd: MaxRewardedAd,
        private val configurator: AdConfiguratorImpl,
        private val requestedAt: Long,
        private val waterfallCallback: (String) -> Unit,
        private val onLoad: (AdResult) -> Unit
    ) : MaxRewardedAdListener, RewardedAdSource {

        private var listener: RewardedAdListener? = null

        private var ad: SessionRewardedAd? = null

        override fun onAdLoaded(ad: MaxAd) {
            waterfallCallback(ad.networkName)
            // MAX reports revenue per impression, so multiplying by 1000 gives the CPM. For
            // example, 0.0025 becomes 2.5, which RewardedControllerImpl uses as the price for the
            // auction to beat.
            val cpm = ad.revenue * 1000
            val info = AdInfo(AdPlacement.REWARDED, ad.adUnitId, cpm, requestedAt, clock.now(), AdNetwork.Applovin, ad.adUnitId, ad.creativeId)
            // Stored in ad so that show can read the placement the ad was shown at.
            val loaded = SessionRewardedAd(info, EmptyPlacementListener(), configurator.tracker, this).also { this.ad = it }
            onLoad(AdResult.Success(loaded, BidPrice(cpm)))
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) = onLoad(AdResult.Failure(error.message))

        override fun onAdDisplayed(ad: MaxAd) {
            listener?.onShow()
        }

        /**
         * A failed display is reported as a close, so the listener treats the ad as finished.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            listener?.onClose()
        }

        override fun onAdClicked(ad: MaxAd) = Unit

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            listener?.onReward()
        }

        override fun onAdHidden(ad: MaxAd) {
            listener?.onClose()
        }

        override fun setListener(listener: RewardedAdListener) {
            this.listener = listener
        }

        override fun show(activity: Activity): Boolean {
            // Returns false without showing when MAX says the ad is not ready.
            if (!maxAd.isReady) return false
            val placement = ad?.placement.orEmpty()
            // Attached just before showAd, so this show's revenue is reported with its placement
            // and the time of the show.
            maxAd.setRevenueListener(RevenueListener(AdRevenueHub.instance, AdTracker(), clock.now(), AdFormat.REWARDED, placement))
            maxAd.showAd(activity)
            return true
        }
    }
}
