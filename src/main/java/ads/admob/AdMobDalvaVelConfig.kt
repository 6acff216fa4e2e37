package ads.admob

import auction.BiddingConfig
import com.lorrafen.ads.BidPrice
import java.util.SortedMap

/**
 * AdMob post-bid configuration with ad unit ids.
 */
interface AdMobDalvaVelConfig : BiddingConfig {

    val isDynamicEnabled: Boolean

    val dynamicAdUnitId: String

    val adUnitIds: SortedMap<BidPrice, String>

}
