/*
 * Adapts a Pangle rewarded ad to the shared rewarded controller. The load callback sets pangleAd
 * after construction, so show returns false until then and again after destroy. When the ad is
 * set, the base show runs first and the SDK show follows only if it succeeds. Destroy detaches the
 * interaction listener before dropping the ad.
 */
package ads.pangle.rewarded

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import events.AdEvents
import info.AdInfo as ImpressionData
import session.SessionTracker

internal class PangleRewardedAdImpl(
    info: ImpressionData,
    adEvents: AdEvents,
    sessionTracker: SessionTracker
) : RewardedImpl(info, adEvents, sessionTracker) {

    var pangleAd: PAGRewardedAd? = null

    override fun show(context: Activity, location: String): Boolean {
        return pangleAd?.let {
            if (super.show(context, location)) {
                it.show(context)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun destroy() {
        pangleAd?.setAdInteractionListener(null)
        pangleAd = null
        super.destroy()
    }
}
