/*
 * Packs six unrelated zero-argument actions into one callable class. The runtime type of the
 * receiver must match the branch that caseIndex picks, or the cast throws ClassCastException.
 */
package app.banner

import android.view.View
import campaign.CampaignConfig
import campaign.selection.CampaignSelector
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.ads.isAdActivity
import com.ogury.ad.internal.d8_2
import interstitial.InterstitialProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import model.Campaign

// Runs one of several merged function bodies, picked by the case index.
internal class DispatchingFunction(val receiver: Any, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.caseIndex) {
            0 -> {
                receiver as BannerControllerImpl
                receiver.destroyEvent.onNext(Unit)
                Unit
            }
            1 -> {
                receiver as d8_2
                d8_2.p(receiver)
            }
            2 -> {
                val receiver = receiver as InterstitialProxy
                run {
                    // Closes the current impression when one exists, then finishes the current
                    // activity only if isAdActivity accepts it.
                    receiver.currentImpression()?.close()

                    receiver.activityTracker.currentActivity()?.takeIf(::isAdActivity)?.finish()
                }
                Unit
            }
            3 -> {
                receiver as RewardedImpl
                // Returns a coroutine context built from a SupervisorJob, the IO dispatcher and
                // the receiver's error handler. The SupervisorJob keeps one failed child from
                // cancelling its siblings.
                SupervisorJob() + Dispatchers.IO + receiver.errorHandler
            }
            4 -> {
                val receiver = receiver as View
                run {
                    receiver.visibility = View.GONE
                }
            }
            else -> {
                // Every index other than 0 to 4 lands here, so any unknown index needs a
                // CampaignConfig receiver.
                receiver as CampaignConfig
                CampaignSelector<Campaign>(receiver.tag, receiver.placements)
            }
        }
    }
}
