/*
 * Stores a bidding setup as an immutable value object: an enabled flag, a bidding ad unit id,
 * floor prices and a wait flag. isEnabled and isWaitBidding are plain getters over the private
 * constructor flags.
 */
package app.config.max

import com.lorrafen.ads.BidPrice

internal class MaxBiddingConfigImpl(
    private val enabled: Boolean,
    override val biddingAdUnitId: String,
    override val floors: List<BidPrice>,
    private val waitBidding: Boolean,
) : BiddingConfig {

    override val isEnabled: Boolean
        get() = enabled

    override val isWaitBidding: Boolean
        get() = waitBidding

    /**
     * floors uses List equality, so the same prices in a different order make two configs unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is MaxBiddingConfigImpl) {
            false
        } else if (this.enabled != other.enabled) {
            false
        } else if (this.biddingAdUnitId != other.biddingAdUnitId) {
            false
        } else if (this.floors != other.floors) {
            false
        } else {
            this.waitBidding == other.waitBidding
        }
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + biddingAdUnitId.hashCode()
        result = 31 * result + floors.hashCode()
        result = 31 * result + waitBidding.hashCode()
        return result
    }

    override fun toString(): String {
        return "MaxBiddingConfigImpl(isEnabled=$enabled, biddingAdUnitId=$biddingAdUnitId, floors=$floors, waitBidding=$waitBidding)"
    }
}
