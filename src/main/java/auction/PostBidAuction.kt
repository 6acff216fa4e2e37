package auction

import app.impression.ImpressionId

import banner.BaseBannerAd

import cache.PostBidSlot

import com.lorrafen.ads.BidPrice

import result.AuctionResult

/**
 * The post-bid step of a banner load cycle: the post-bid networks are asked for a banner above the
 * mediator's price ([load]); [stop] ends it early with the best banner so far.
 */
internal interface PostBidAuction {

    /** Whether a post-bid network is on and started. */
    fun isReady(): Boolean

    suspend fun load(priceFloor: BidPrice?, params: PostBidParams): AuctionResult<BaseBannerAd>

    /** Ends the auction; the best banner so far is the caller's now (destroyed when [immediate]). */
    fun stop(immediate: Boolean): AuctionResult<BaseBannerAd>?

    /** Whether a banner has come in. */
    fun hasResult(): Boolean
}

/** A post-bid load: the impression, how long the session has lasted (ms), the game's placement, the cycle's slot. */
internal data class PostBidParams(val impressionId: ImpressionId, val sessionDuration: Long, val placement: String, val slot: PostBidSlot)
