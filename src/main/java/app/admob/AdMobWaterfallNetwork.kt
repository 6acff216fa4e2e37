/*
 * Serves AdMob bids from the config's price-sorted map of ad unit IDs, which is exposed as the
 * bucket map for a sorted-bucket selector.
 */
package app.admob

import ads.admob.AdMobDalvaVelConfig
import app.pricing.buckets.SortedBucketSelector
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice
import initialization.AdInitializer
import auction.BiddingConfig
import java.util.SortedMap

internal abstract class AdMobWaterfallNetwork(
    private val initializer: AdInitializer
) : SortedBucketSelector<String>() {

    private val dalvaVel = AdNetwork.AdMobDalvaVel

    abstract val config: AdMobDalvaVelConfig

    override val biddingConfig: BiddingConfig
        get() = config

    override val bucketMap: SortedMap<BidPrice, String>
        get() = config.adUnitIds

    override val adNetwork: AdNetwork get() = dalvaVel

    /**
     * Mirrors the bidding network's condition on the dynamic flag, so while the network is enabled
     * exactly one of the two is enabled.
     */
    override val isEnabled: Boolean get() = config.isEnabled && !config.isDynamicEnabled

    override val isInitialized: Boolean get() = initializer.isInitialized()
}
