/*
 * Wraps one loaded AdMob rewarded ad so the shared rewarded controller can show and destroy it.
 * The init block sends the SDK's full-screen events to RewardedCallback, and a reward reported
 * during show sets state 6 through showCallback. Destroy detaches both the callback and the
 * listener so the SDK objects no longer refer back to this ad.
 */
package ads.admob.rewarded

import android.app.Activity
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.google.android.gms.ads.rewarded.RewardedAd
import events.AdEventsImpl
import impression.ImpressionDataImpl
import rewardlistener.SafeRewardListener
import session.SessionTracker

internal class RewardedAdImpl(
    info: ImpressionDataImpl,
    adEvents: AdEventsImpl,
    rewardedAd: RewardedAd,
    sessionTracker: SessionTracker
) : RewardedImpl(info, adEvents, sessionTracker) {

    /**
     * Nullable so destroy can drop the SDK ad; once it is null, show always returns false.
     */
    private var rewardedAd: RewardedAd? = rewardedAd
    private val showCallback: SafeRewardListener = SafeRewardListener { setState(6) }

    init {
        rewardedAd.fullScreenContentCallback = RewardedCallback(this)
    }

    override fun show(context: Activity, location: String): Boolean =
        rewardedAd?.let {
            // The base show runs first, and the SDK is asked to show only if it agrees.
            if (super.show(context, location)) {
                it.show(context, showCallback)
                true
            } else {
                false
            }
        } ?: false

    override fun destroy() {
        rewardedAd?.fullScreenContentCallback = null
        showCallback.listener = null
        rewardedAd = null
        super.destroy()
    }

}
