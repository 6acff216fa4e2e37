package dalvavel

import app.pricing.buckets.PriceBuckets

import banner.Banner
import banner.BannerContainerImpl

import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice

import time.TimeProvider

import loader.LoadResult

/**
 * A post-bid network's banner loader: [load] asks the network for a banner at a bucket (a price and
 * the network's ad unit for it) and ends with the banner at its price, or why there is none.
 */
internal abstract class BannerDalvaVelLoader<U, A>(deps: DalvaVelDeps<A>, val calendar: TimeProvider) {

    val adapter: A = deps.adapter

    val container: BannerContainerImpl? = deps.container

    val adType = AdPlacement.BANNER

    /**
     * The bucket to ask for above [floor] (none: 0), from the adapter's price buckets; null while
     * the network is off or has not started.
     */
    @Suppress("UNCHECKED_CAST")
    open fun bucketFor(floor: BidPrice?): Pair<BidPrice, U>? {
        val buckets = adapter as? PriceBuckets<U> ?: return null
        return if (buckets.isEnabled && buckets.isInitialized) buckets.findBucket(floor?.price ?: 0.0) else null
    }

    abstract suspend fun load(adUnitData: Pair<BidPrice, U>?, adRequest: BannerDalvaVelRequest, startTime: Long): LoadResult<Banner>

    fun success(placementId: String, cpm: Double, ad: Banner): LoadResult<Banner> = LoadResult.Success(placementId, cpm, ad)

    fun fail(placementId: String, error: String): LoadResult<Banner> = LoadResult.Failure(placementId, error)
}
