/*
 * Holds an AdMob banner/native post-bid setup: a price-ordered map of ad unit ids, an on/off flag,
 * the auction settings, a banner template and a smart flag. The dynamic ad unit is reported as
 * always off, with a fixed id. Equality and hashing are written by hand, so two instances built
 * from the same values compare equal and share a hash code.
 */
package ads.admob

import auction.AuctionConfig
import com.lorrafen.ads.BidPrice
import template.BannerTemplate
import java.util.TreeMap

class BannerNativeDalvaVelConfig(
    override val adUnitIds: TreeMap<BidPrice, String>,
    val enabled: Boolean,
    override val auctionConfig: AuctionConfig,
    val template: BannerTemplate,
    val isSmart: Boolean
) : AdMobDalvaVelConfig {

    override val isEnabled: Boolean get() = enabled

    /**
     * Dynamic ad units are not offered by this config, so this flag is fixed and the id below is
     * the same for every instance.
     */
    override val isDynamicEnabled: Boolean get() = false

    override val dynamicAdUnitId: String get() = ""

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is BannerNativeDalvaVelConfig)
            return false

        if (adUnitIds != other.adUnitIds)
            return false

        if (dynamicAdUnitId != other.dynamicAdUnitId)
            return false

        if (isEnabled != other.isEnabled)
            return false

        if (auctionConfig != other.auctionConfig)
            return false

        // The template is compared by reference, so two configs holding equal but separate
        // template objects are not equal.
        if (template !== other.template)
            return false

        return isSmart == other.isSmart
    }

    /**
     * Mixes each value into a running result multiplied by 31 per step, including the fixed
     * dynamic flag, which adds the same amount to every instance.
     */
    override fun hashCode(): Int {
        var result = adUnitIds.hashCode()
        result = 31 * result + dynamicAdUnitId.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isDynamicEnabled.hashCode()
        result = 31 * result + auctionConfig.hashCode()
        result = 31 * result + template.hashCode()
        result = 31 * result + isSmart.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdMobDalvaVelBannerNativeConfigImpl(adUnitIds=$adUnitIds, " +
                "dynamicAdUnitId=$dynamicAdUnitId, isEnabled=$isEnabled, " +
                "isDynamicEnabled=$isDynamicEnabled, auctionConfig=$auctionConfig, " +
                "template=$template, isSmart=$isSmart"
    }
}
