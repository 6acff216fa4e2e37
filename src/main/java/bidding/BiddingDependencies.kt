package bidding

/** A bidding adapter's source of dependencies. */
interface BiddingDependencies {
    val provider: BiddingNetworkDependencies
}
