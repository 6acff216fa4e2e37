package dalvavel

import adloading.AdLoader
import adloading.AdResult
import adloading.LoadParams

import app.dalvavel.DalvaVelAdapter
import app.pricing.buckets.PriceBuckets

import auction.BiddingConfig

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice

import core.Ad

import time.TimeProvider

/**
 * A post-bid network's loader of a [placement]'s ads: asks its network for an ad at a price bucket
 * (a price and the network's ad unit for it) and gives the ad with its price, or why there is none.
 * Its [adapter] (the network's settings for the placement, with its price buckets) is set by whoever
 * builds it; the auction asks it as its network's DalvaVelAdapter.
 */
internal abstract class DalvaVelLoader<U, A : PriceBuckets<U>>(
    override val placement: AdPlacement,
    floorProvider: TimeProvider
) : AdLoader, DalvaVelAdapter<LoadParams, Ad> {

    val clock: TimeProvider = floorProvider

    lateinit var adapter: A

    fun failure(adUnitId: String, error: String): AdResult<Nothing> = AdResult.Failure(adUnitId, error)

    fun <T> buildResult(adUnitId: String, price: Double, ad: T): AdResult<T> = AdResult.Success(ad, BidPrice(price), adUnitId)

    abstract suspend fun requestAd(priceFloor: Pair<BidPrice, U>?, unit: LoadParams, startTime: Long): AdResult<Any>

    override val isEnabled: Boolean
        get() = adapter.isEnabled && adapter.isInitialized

    override fun getAdNetwork(): AdNetwork = adapter.adNetwork

    override fun getPriority(): Int = (adapter.biddingConfig as? BiddingConfig)?.auctionConfig?.priority ?: 0

    override fun priceList(price: Double, count: Int): List<BidPrice> = adapter.getBucketsAbove(price, count).map { it.first }

    override fun priceOf(price: Double): BidPrice? = adapter.findBucket(price)?.first

    /** The ad at the bucket of [price]; a price without a bucket is asked without one and fails. */
    override suspend fun load(price: BidPrice, params: LoadParams): Ad? =
        (requestAd(adapter.findBucket(price.price), params, clock.now()) as? AdResult.Success)?.ad as Ad?
}
