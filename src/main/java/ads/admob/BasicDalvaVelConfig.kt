/*
 * Holds a general AdMob post-bid setup. Its enabled and dynamic flags, price-keyed ad unit ids,
 * dynamic ad unit id and auction settings all come from the constructor. Hand-written equals and
 * hashCode both use these same five values, so equal configs always share a hash code.
 */
package ads.admob

import auction.AuctionConfig
import com.lorrafen.ads.BidPrice
import java.util.TreeMap

/**
 * The private flag parameters back the interface's isEnabled and isDynamicEnabled getters, so
 * callers can read them but not replace them.
 */
class BasicDalvaVelConfig(
    private val enabled: Boolean,
    private val dynamicEnabled: Boolean,
    override val adUnitIds: TreeMap<BidPrice, String>,
    override val dynamicAdUnitId: String,
    override val auctionConfig: AuctionConfig
) : AdMobDalvaVelConfig {

    override val isEnabled: Boolean get() = enabled

    override val isDynamicEnabled: Boolean get() = dynamicEnabled

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is BasicDalvaVelConfig)
            return false

        if (isEnabled != other.isEnabled)
            return false

        if (isDynamicEnabled != other.isDynamicEnabled)
            return false

        if (!adUnitIds.equals(other.adUnitIds))
            return false

        if (!dynamicAdUnitId.equals(other.dynamicAdUnitId))
            return false

        if (!auctionConfig.equals(other.auctionConfig))
            return false

        return true
    }

    /**
     * Folds each field's hash into a running result multiplied by 31 per step, in the order the
     * constructor declares the fields.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + dynamicEnabled.hashCode()
        result = 31 * result + adUnitIds.hashCode()
        result = 31 * result + dynamicAdUnitId.hashCode()
        result = 31 * result + auctionConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdMobDalvaVelConfigImpl(isEnabled=$isEnabled, isDynamicEnabled=$isDynamicEnabled, " +
                "adUnitIds=$adUnitIds, " +
                "dynamicAdUnitId=$dynamicAdUnitId, " +
                "auctionConfig=$auctionConfig)"
    }
}
