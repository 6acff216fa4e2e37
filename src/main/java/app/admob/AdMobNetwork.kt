/*
 * Routes AdMob bucket lookups to one of two delegate selectors. The delegate is chosen on every
 * call from the config's dynamic flag, so a change to that flag takes effect on the next lookup.
 * Subclasses supply the delegates through their factory methods.
 */
package app.admob

import ads.admob.AdMobDalvaVelConfig
import app.pricing.buckets.PriceBuckets
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice
import initialization.AdInitializer

/**
 * [AdNetwork.AdMobDalvaVel] buckets: served by the bidding network when dynamic ad units are
 * enabled in [biddingConfig], otherwise by the waterfall network.
 */
internal abstract class AdMobNetwork(
    private val initializer: AdInitializer
) : PriceBuckets<String> {

    /**
     * Lazy, so each delegate is built at most once and only if its mode is ever used; while
     * dynamic ad units stay on, getWaterfallNetwork is never called.
     */
    private val waterfallNetwork: Lazy<AdMobWaterfallNetwork> = lazy { getWaterfallNetwork() }
    private val biddingNetwork: Lazy<AdMobBiddingNetwork> = lazy { getBiddingNetwork() }
    private val dalvaVel = AdNetwork.AdMobDalvaVel

    abstract override val biddingConfig: AdMobDalvaVelConfig

    override val adNetwork: AdNetwork get() = dalvaVel

    /**
     * The dynamic flag is not checked here because each flag setting has a delegate: bidding needs
     * the flag set, waterfall needs it cleared.
     */
    override val isEnabled: Boolean get() = biddingConfig.isEnabled

    override val isInitialized: Boolean get() = initializer.isInitialized()

    abstract fun getWaterfallNetwork(): AdMobWaterfallNetwork

    abstract fun getBiddingNetwork(): AdMobBiddingNetwork

    override fun getBucketsAbove(
        bidPrice: Double,
        maxSize: Int
    ): List<Pair<BidPrice, String>> {
        return if (biddingConfig.isDynamicEnabled) {
            biddingNetwork.value.getBucketsAbove(bidPrice, maxSize)
        } else {
            waterfallNetwork.value.getBucketsAbove(bidPrice, maxSize)
        }
    }

    override fun findBucket(bidPrice: Double): Pair<BidPrice, String>? {
        return if (biddingConfig.isDynamicEnabled) {
            biddingNetwork.value.findBucket(bidPrice)
        } else {
            waterfallNetwork.value.findBucket(bidPrice)
        }
    }
}
