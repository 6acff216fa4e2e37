package app.banner

import android.view.View
import campaign.CampaignConfig
import campaign.selection.CampaignSelector
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.ads.isAdActivity
import com.ogury.ad.internal.d8_2
import fb.j
import interstitial.InterstitialProxy
import model.Campaign
import qv.a1_2

// Runs one of several merged function bodies, picked by the case index.
internal class DispatchingFunction(val receiver: Any, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        // Each case casts receiver to its own type, so a receiver paired with the wrong index
        // throws ClassCastException.
        return when (this.caseIndex) {
            0 -> {
                receiver as BannerControllerImpl
                val destroyEvent = receiver.destroyEvent
                val result = Unit
                destroyEvent.b(result)
                result
            }
            1 -> {
                receiver as d8_2
                d8_2.p(receiver)
            }
            2 -> {
                val receiver = receiver as InterstitialProxy
                run {
                    val imp = receiver.currentImpression()
                    // Closes the current impression if there is one, then finishes the current
                    // activity only when it is an ad activity.
                    imp?.close()

                    val activityProvider = receiver.activityTracker
                    val activity = activityProvider.currentActivity()
                    val adwaysActivity = activity?.takeIf(::isAdActivity)
                    adwaysActivity?.finish()
                }
                Unit
            }
            3 -> {
                receiver as RewardedImpl
                val networks: List<AdNetwork> = RewardedImpl.networks
                j.g() + a1_2.a + receiver.errorHandler
            }
            4 -> {
                val receiver = receiver as View
                run {
                    // GONE also removes the view from layout; this case returns Unit.
                    receiver.visibility = View.GONE
                }
            }
            else -> {
                // Any index other than 0 to 4 lands here and builds a new CampaignSelector.
                receiver as CampaignConfig
                val placements = receiver.placements
                val tag = receiver.tag
                CampaignSelector<Campaign>(tag, placements)
            }
        }
    }
}
