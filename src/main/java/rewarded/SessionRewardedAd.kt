/*
 * Extends RewardedImpl with a RewardedAdSource. Construction registers a RewardedListener on the
 * source, and a show succeeds only when both the base class and the source succeed.
 */
package rewarded

import android.app.Activity
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import session.SessionTracker
import info.AdInfo as RewardedAdStorage

/**
 * Class represents rewarded ads.
 */
class SessionRewardedAd(
    storage: RewardedAdStorage,
    emptyPlacementListener: EmptyPlacementListener,
    sessionTracker: SessionTracker,
    private val adSource: RewardedAdSource,
) : RewardedImpl(
    storage,
    emptyPlacementListener,
    sessionTracker,
) {

    init {
        adSource.setListener(RewardedListener(this))
    }

    /**
     * The && short-circuits, so the source is shown only after super.show returns true.
     */
    override fun show(activity: Activity, placement: String): Boolean {
        return super.show(activity, placement) && adSource.show(activity)
    }
}
