package impression

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

import info.AdInfo

/** A post-bid ad's impression data, under the names its loaders give it. */
class ImpressionDataImpl(
    placement: AdPlacement,
    unitInfo: String,
    predictedPrice: Double,
    requestTime: Long,
    responseTime: Long,
    revenueTracker: AdNetwork,
    adUnit: String,
    auctionId: String? = null
) : AdInfo(placement, unitInfo, predictedPrice, requestTime, responseTime, revenueTracker, adUnit, auctionId)
