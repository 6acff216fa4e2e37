/*
 * Closed set of outcomes for one banner load. A load either succeeds with the loaded ad, fails
 * recoverably with its waterfall info, or fails unrecoverably with no waterfall info. Because the
 * interface is sealed, a when over BannerResult needs no else branch.
 */
package app.banner

import app.action.Ad
import banner.Banner
import banner.BaseBannerAd
import com.lorrafen.ads.BidPrice
import mediator.MediatorResult
import waterfall.WaterfallInfo

internal sealed interface BannerResult : MediatorResult<Banner> {

    data class BannerSuccess(
        val loadedAd: BaseBannerAd,
        override val waterfallInfo: WaterfallInfo?
    ) : BannerResult, MediatorResult.Success {
        override val ad: Ad get() = loadedAd
        /**
         * Banner successes never report a bid price, so reading bidPrice from one always yields
         * null.
         */
        override val bidPrice: BidPrice? get() = null

        override fun toString(): String {
            // Prints only the network name in uppercase instead of the whole ad; for example, a
            // network named abc gives "Success: ABC".
            return "Success: ${loadedAd.getImpressionData().network.networkName.uppercase()}"
        }
    }

    data class BannerError(
        val error: String,
        override val waterfallInfo: WaterfallInfo?
    ) : BannerResult {
        override fun toString(): String {
            return "Error(error=$error, waterfallInfo=$waterfallInfo)"
        }
    }

    data class BannerUnrecoverableError(val error: String) : BannerResult {
        override val waterfallInfo: WaterfallInfo? get() = null

        override fun toString(): String {
            return "UnrecoverableError(error=$error)"
        }
    }
}
