package dalvavel

import ads.admob.AdMobDalvaVelConfig

import auction.AuctionConfig

import com.lorrafen.ads.BidPrice

import java.util.SortedMap
import java.util.TreeMap

/**
 * A network's post-bid ("DalvaVel") settings for one placement: on or off, and its ad units by
 * price (or one dynamic unit for any price, when dynamic units are on).
 */
data class DalvaVelConfig(
    val enabled: Boolean,
    override val adUnitIds: SortedMap<BidPrice, String> = TreeMap(),
    override val isDynamicEnabled: Boolean = false,
    override val dynamicAdUnitId: String = "",
    override val auctionConfig: AuctionConfig = AuctionConfig(),
) : AdMobDalvaVelConfig {

    /** The same, under the name other callers read. */
    override val isEnabled: Boolean
        get() = enabled
}
