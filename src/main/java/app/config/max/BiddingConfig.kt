package app.config.max

import com.lorrafen.ads.BidPrice

/**
 * Mediation Bidding config.
 */
interface BiddingConfig {

    /**
     * Whether bidding is enabled.
     */
    val isEnabled: Boolean

    /**
     * Bidding AdUnitId.
     */
    val biddingAdUnitId: String

    /**
     * Whether to wait for bidding.
     */
    val isWaitBidding: Boolean

    /**
     * Floor prices used for bidding.
     */
    val floors: List<BidPrice>
}
