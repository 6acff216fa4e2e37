package app.dalvavel.pound

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice

/**
 * "Pounding": the post-bid networks in [adNetworks] are asked at several increasing prices, not one:
 * the first (the mediator's price, or the floor) and [poundCount] more, each a delta above the one
 * before ([priceDeltas], or [defaultPriceDelta] each), or, without deltas and with
 * [useAdapterPriceList], the network's next price buckets. [concurrencyMode] 1 asks at all prices at
 * once; otherwise one after the other.
 */
internal data class PoundConfig(
    val isEnabled: Boolean = false,
    val adNetworks: Set<AdNetwork> = emptySet(),
    val concurrencyMode: Int = 0,
    val poundCount: Int = 0,
    val priceDeltas: List<BidPrice> = emptyList(),
    val useAdapterPriceList: Boolean = false,
    val defaultPriceDelta: Double = 0.0,
)
