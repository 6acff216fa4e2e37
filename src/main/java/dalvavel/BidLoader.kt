package dalvavel

import bidding.Bid
import bidding.BidLoadResult

import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice

import core.Ad

import time.TimeProvider

/** What a post-bid loader is made for: the placement that it loads and its network's settings. */
class BidLoaderParams<N>(val placement: AdPlacement, val network: N)

/**
 * A post-bid network's loader: asks its network for an ad at a price bucket (a price and the
 * network's ad unit for it; none: no floor) and gives the ad with its price, or why there is none.
 */
internal abstract class BidLoader<U, N>(params: BidLoaderParams<N>, val clock: TimeProvider) {

    val placement: AdPlacement = params.placement

    val network: N = params.network

    fun <T> success(placementId: String, price: Double, ad: T): BidLoadResult<T> =
        BidLoadResult.Success(ad, BidPrice(price), placementId)

    fun failure(placementId: String, message: String?): BidLoadResult<Nothing> =
        BidLoadResult.Failure(placementId, message.orEmpty())

    abstract suspend fun loadBid(bucket: Pair<BidPrice, U>?, bid: Bid, startTime: Long): BidLoadResult<Ad>
}
