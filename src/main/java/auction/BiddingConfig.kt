package auction

/** A network's post-bid config of one placement, with its auction settings; its ad units are its price buckets'. */
interface BiddingConfig : adconfig.BiddingConfig {

    val auctionConfig: AuctionConfig

    override val adUnitId: String
        get() = ""
}

/** A post-bid network's place in the auction: at equal prices, the lower [priority] wins. */
data class AuctionConfig(val priority: Int = 0)
