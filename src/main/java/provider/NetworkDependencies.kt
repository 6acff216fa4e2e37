package provider

import bidding.BiddingNetworkDependencies

/** What an ad network takes: a bidding network's dependencies and a cache. Nothing in the program asks for them yet. */
interface NetworkDependencies : BiddingNetworkDependencies {
    fun getCacheStore(): CacheStore
}
