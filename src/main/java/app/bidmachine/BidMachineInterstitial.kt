/*
 * Wraps a loaded BidMachine interstitial so the shared interstitial controller can show, destroy
 * and report it. The listener installed at construction turns SDK callbacks into state changes.
 * Win and loss notices go to the request that produced the ad.
 */
package app.bidmachine

import android.app.Activity
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import app.interstitial.InterstitialEventTracker
import io.bidmachine.AdRequest
import io.bidmachine.interstitial.InterstitialAd
import info.AdInfo

internal class BidMachineInterstitial(
    info: AdInfo,
    tracker: InterstitialEventTracker,
    ad: InterstitialAd,
    private val adRequest: AdRequest<*, *, *>
) : InterstitialImpl(
    info,
    tracker
) {
    private var interstitialAd: InterstitialAd? = ad

    init {
        ad.setListener(BidMachineInterstitialListener(this))
    }

    override fun show(activity: Activity, placementId: String): Boolean {
        // The SDK ad is shown only when the base show succeeds. After destroy has cleared the ad,
        // this returns false.
        return interstitialAd?.let { ad ->
            super.show(activity, placementId) && ad.apply {
                show()
            }.let { true }
        } ?: false
    }

    override fun destroy() {
        interstitialAd?.apply {
            setListener(null)
            destroy()
        }
        interstitialAd = null

        super.destroy()
    }

    override fun notifyWin(): Boolean {
        adRequest.notifyMediationWin()
        return true
    }

    override fun notifyLoss(): Boolean {
        adRequest.notifyMediationLoss()
        return true
    }
}
