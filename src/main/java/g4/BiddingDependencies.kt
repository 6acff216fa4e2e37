package g4

import d4.BiddingNetworkDependencies

/** A bidding adapter's source of dependencies. */
interface BiddingDependencies {
    val provider: BiddingNetworkDependencies
}
