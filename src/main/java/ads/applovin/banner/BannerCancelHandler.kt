package ads.applovin.banner

import ads.ogury.banner.OguryBannerLoader
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.ogury.ad.OguryBannerAdView
import dalvavel.BannerDalvaVelLoader
import java.util.concurrent.atomic.AtomicBoolean

/** Destroys a banner view that is still loading when its request is cancelled; [kind] 0 is AppLovin, else Ogury. */
internal class BannerCancelHandler(
    val loader: BannerDalvaVelLoader<*, *>,
    val loading: AtomicBoolean,
    val view: ViewGroup,
    val kind: Int,
) : (Throwable?) -> Unit {
    /**
     * Destroys only while loading is still set; once onAdLoaded clears it, the view belongs to the
     * BannerAd and outlives the cancellation.
     */
    override fun invoke(error: Throwable?) {
        // Any kind other than 0 takes the Ogury branch; a loader or view of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                loader as BannerLoader
                view as MaxAdView
                if (loading.get()) view.destroy()
            }
            else -> {
                loader as OguryBannerLoader
                view as OguryBannerAdView
                if (loading.get()) view.destroy()
            }
        }
    }
}
