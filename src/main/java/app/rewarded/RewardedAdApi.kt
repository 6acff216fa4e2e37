package app.rewarded

import android.app.Activity
import core.Ad

/**
 * Rewarded ad contract adding show state and placement-based showing to Ad.
 */
interface RewardedAdApi : Ad {

    /**
     * Indicates whether the ad is currently shown.
     */
    val isShowing: Boolean

    /**
     * Shows Rewarded ad.
     */
    fun showAd(activity: Activity, placement: String): Boolean
}
