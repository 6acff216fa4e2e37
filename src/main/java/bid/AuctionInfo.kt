package bid

/** A post-bid auction: each ad unit asked, with the price it bid (CPM), or null when it had no ad. */
data class AuctionInfo(val bids: Map<String, Double?>)
