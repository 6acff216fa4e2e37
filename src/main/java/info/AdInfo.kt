package info

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

import impression.ImpressionData

/**
 * A loaded ad's impression data: its placement, the source or ad unit it was asked from, its price
 * (CPM, in USD), when it was asked for and when it came (ms), the network that serves it, the
 * network's own placement (ad unit) id, and the id of its creative or auction.
 */
open class AdInfo(
    val adPlacement: AdPlacement,
    val adSource: String,
    val adPrice: Double,
    val loadStartTime: Long,
    val loadFinishTime: Long,
    val adNetwork: AdNetwork,
    val bidId: String,
    val adCreativeId: String?
) {

    /** The same data, under the names the ad events read. */
    val requestedAt: Long
        get() = loadStartTime

    val loadedAt: Long
        get() = loadFinishTime

    val network: AdNetwork
        get() = adNetwork

    /** The price as the revenue events take it: the revenue of 1000 impressions. */
    val revenue: Double
        get() = adPrice

    val networkPlacement: String
        get() = bidId

    /** The same data as the ad events take it, shown at the game's [placement]. */
    fun impression(placement: String) = ImpressionData(adPlacement, placement, adPrice, loadStartTime, loadFinishTime, adNetwork, bidId)

    override fun toString(): String = "$adNetwork $adPlacement ad (unit $bidId, price $adPrice)"
}
