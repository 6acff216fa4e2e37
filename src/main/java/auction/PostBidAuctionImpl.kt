package auction

import banner.Banner
import banner.BaseBannerAd

import bid.AuctionInfo

import com.lorrafen.ads.BidPrice

import dalvavel.BannerDalvaVelLoader
import dalvavel.BannerDalvaVelRequest

import time.TimeProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import loader.LoadResult

import result.AuctionResult

/**
 * The post-bid auction over the post-bid networks' banner loaders: each loader whose network is on
 * asks it for a banner at its bucket above the floor, all at once (on the main thread, where their
 * views are made); the banner that bids most wins and the others are destroyed.
 */
internal class PostBidAuctionImpl(
    private val loaders: List<BannerDalvaVelLoader<String, *>>,
    private val clock: TimeProvider,
) : PostBidAuction {

    private var best: LoadResult.Success<Banner>? = null

    private val bids = linkedMapOf<String, Double?>()

    override fun isReady(): Boolean = loaders.any { it.bucketFor(null) != null }

    override fun hasResult(): Boolean = best != null

    override suspend fun load(priceFloor: BidPrice?, params: PostBidParams): AuctionResult<BaseBannerAd> =
        withContext(Dispatchers.Main) {
            bids.clear()
            val request = BannerDalvaVelRequest(params.placement)
            val startTime = clock.now()
            coroutineScope {
                loaders.forEach { loader ->
                    val bucket = loader.bucketFor(priceFloor) ?: return@forEach
                    launch { offer(loader.load(bucket, request, startTime)) }
                }
            }
            take() ?: AuctionResult.Failure("No fill: $bids")
        }

    override fun stop(immediate: Boolean): AuctionResult<BaseBannerAd>? =
        take()?.also { if (immediate) it.ad.destroy() }

    private fun offer(result: LoadResult<Banner>) {
        when (result) {
            is LoadResult.Success -> {
                bids[result.placementId] = result.cpm
                val current = best
                if (current == null || result.cpm > current.cpm) {
                    current?.ad?.destroy()
                    best = result
                } else {
                    result.ad.destroy()
                }
            }
            is LoadResult.Failure -> bids[result.placementId] = null
        }
    }

    /** The best banner so far, which is the caller's from now on. */
    private fun take(): AuctionResult.Success<BaseBannerAd>? =
        best?.let { AuctionResult.Success(it.ad as BaseBannerAd, AuctionInfo(bids.toMap())) }.also { best = null }
}
