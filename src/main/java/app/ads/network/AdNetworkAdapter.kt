package app.ads.network

import adnetworks.AdNetworkSettings
import app.pricing.buckets.FixedBucketSelector
import adconfig.BiddingConfig
import com.lorrafen.ads.AdNetwork

/**
 * Bucket key is the bidding config's ad unit id, and the reported network is always
 * ApplovinDalvaVel.
 */
internal abstract class AdNetworkAdapter(
    val settings: AdNetworkSettings
) : FixedBucketSelector<String>() {

    val dalvaVelNetwork: AdNetwork.ApplovinDalvaVel = AdNetwork.ApplovinDalvaVel

    override val bucketValue: String
        get() = biddingConfig.adUnitId

    override val isEnabled: Boolean
        get() = biddingConfig.isEnabled

    override val adNetwork: AdNetwork
        get() = dalvaVelNetwork

    override val isInitialized: Boolean
        get() = settings.isInitialized()

    abstract override val biddingConfig: BiddingConfig

}
