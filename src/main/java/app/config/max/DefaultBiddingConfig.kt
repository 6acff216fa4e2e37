package app.config.max

import com.lorrafen.ads.BidPrice

/** The bidding config when none is configured: off, with no ad unit and no floors. */
class DefaultBiddingConfig : BiddingConfig {
    override val isEnabled: Boolean = false
    override val biddingAdUnitId: String = ""
    override val isWaitBidding: Boolean = false
    override val floors: List<BidPrice> = emptyList()
}
