/*
 * Runs as a coroutine cancellation handler and releases what a load has produced. It acts only
 * while the shared loading flag is still true, meaning no result has been handed out. For kind 0
 * it detaches the listener from the Pangle ad in the holder; for any other kind it destroys the ad
 * view and removes it from its parent.
 */
package ads.pangle.rewarded

import adloading.AdLoader
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean
import viewutils.ViewUtils

internal class CancelHandler(
    private val loader: AdLoader,
    private val loading: AtomicBoolean,
    private val target: Any,
    private val kind: Int // 0: target holds a Pangle rewarded ad, otherwise it is an AdManagerAdView
) : (Throwable?) -> Unit {


    override fun invoke(it: Throwable?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val ad = (target as Ref.ObjectRef<PAGRewardedAd?>).element
                if (loading.get() && ad != null) {
                    ad.setAdInteractionListener(null)
                }
            }

            else -> {
                val adView: BaseAdView = target as AdManagerAdView
                if (loading.get()) {
                    adView.destroy()
                    ViewUtils.removeFromParent(adView)
                }
            }
        }
    }
}
