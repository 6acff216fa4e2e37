/*
 * Serves three interfaces with one target, and each method casts target to the type its role
 * needs. That is a PangleRewardedAdImpl for ad events, a String for construct, and a
 * CancellableContinuation<Boolean> for onIsEnabledRead. Any other target type throws
 * ClassCastException on the first call of that role.
 */
package ads.pangle.rewarded

import com.adjust.sdk.OnIsEnabledListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PangleRewardedCallbacks(
    private val target: Any
) : PAGRewardedAdInteractionListener, ObjectConstructor<Any>, OnIsEnabledListener {

    /**
     * Click, shown and dismissed set the same state numbers as the AdMob callbacks, and a reward
     * sets 6, as the AdMob show listener does.
     */
    override fun onAdClicked() {
        (target as PangleRewardedAdImpl).setState(5)
    }

    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        (target as PangleRewardedAdImpl).setState(6)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        (target as PangleRewardedAdImpl).setState(4)
    }

    override fun onAdDismissed() {
        (target as PangleRewardedAdImpl).setState(7)
    }

    override fun onAdShowed() {
        (target as PangleRewardedAdImpl).setState(3)
    }

    override fun construct(): Any {
        // Never returns a value; the target string becomes the exception message.
        throw JsonIOException(target as String)
    }

    override fun onIsEnabledRead(isEnabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Boolean>
        // Resumes only while active, so repeated or late reads are ignored.
        if (continuation.isActive) continuation.resume(isEnabled)
    }
}
