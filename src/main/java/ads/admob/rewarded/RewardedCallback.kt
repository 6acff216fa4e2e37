/*
 * Maps AdMob full-screen events onto state numbers of the owning ad: a click sets 5, shown sets 3,
 * dismissed sets 7, and a failed show sets 4 or 1.
 */
package ads.admob.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class RewardedCallback(
    private val owner: RewardedAdImpl
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        owner.setState(5)
    }

    override fun onAdDismissedFullScreenContent() {
        owner.setState(7)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Which of the two states a failed show gets depends on the owner's isShowing flag when
        // the SDK reports it.
        if (owner.isShowing) owner.setState(4)
        else owner.setState(1)
    }

    override fun onAdShowedFullScreenContent() {
        owner.setState(3)
    }
}
