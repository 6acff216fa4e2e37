/*
 * Contract for picking ad units by bid price, plus the owning network, its bidding config, and
 * enabled and initialized state.
 */
package app.pricing.buckets

import adconfig.BiddingConfig
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice

interface PriceBuckets<AdUnitT> {

    val biddingConfig: BiddingConfig

    fun getBucketsAbove(price: Double, count: Int): List<Pair<BidPrice, AdUnitT>>

    fun findBucket(price: Double): Pair<BidPrice, AdUnitT>?

    val adNetwork: AdNetwork

    val isEnabled: Boolean

    val isInitialized: Boolean
}
