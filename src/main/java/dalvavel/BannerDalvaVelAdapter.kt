package dalvavel

import banner.Banner

import com.lorrafen.ads.BidPrice

import time.TimeProvider

import loader.LoadResult

import postbidconfig.DalvaVelNetworkConfig

/**
 * A post-bid banner loader whose network's settings ([config]) give its banner unit: it asks for
 * that unit at the floor; its loads get [TIMEOUT_MILLIS] as their time limit.
 */
internal abstract class BannerDalvaVelAdapter<U, C : DalvaVelNetworkConfig>(deps: DalvaVelDeps<C>, val clock: TimeProvider) :
    BannerDalvaVelLoader<U, C>(deps, clock) {

    val config: C
        get() = adapter

    abstract suspend fun loadAd(pair: Pair<BidPrice, U>?, adUnit: BannerDalvaVelRequest, timeoutMillis: Long): LoadResult<Banner>

    override suspend fun load(adUnitData: Pair<BidPrice, U>?, adRequest: BannerDalvaVelRequest, startTime: Long): LoadResult<Banner> =
        loadAd(adUnitData, adRequest, TIMEOUT_MILLIS)

    @Suppress("UNCHECKED_CAST")
    override fun bucketFor(floor: BidPrice?): Pair<BidPrice, U>? =
        config.bannerConfig().takeIf { it.isEnabled }?.let { Pair(floor ?: BidPrice(0.0), it.adUnitId as U) }

    fun createSuccess(placementId: String, cpm: Double, ad: Banner): LoadResult<Banner> = success(placementId, cpm, ad)

    fun createError(placementId: String, error: String): LoadResult<Banner> = fail(placementId, error)

    companion object {
        const val TIMEOUT_MILLIS = 10_000L
    }
}
