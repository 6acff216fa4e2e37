/*
 * Serves AdMob bids from the single dynamic ad unit ID in the config as the bucket value. It is
 * enabled only when both the network and its dynamic ad units are enabled, and it reads readiness
 * from the shared initializer.
 */
package app.admob

import ads.admob.AdMobDalvaVelConfig
import app.pricing.buckets.FixedBucketSelector
import com.lorrafen.ads.AdNetwork
import initialization.AdInitializer

internal abstract class AdMobBiddingNetwork(
    private val initializer: AdInitializer
) : FixedBucketSelector<String>() {

    private val dalvaVel = AdNetwork.AdMobDalvaVel

    abstract override val biddingConfig: AdMobDalvaVelConfig

    override val bucketValue: String
        get() = biddingConfig.dynamicAdUnitId

    override val adNetwork: AdNetwork get() = dalvaVel

    override val isEnabled: Boolean get() = biddingConfig.isEnabled && biddingConfig.isDynamicEnabled

    override val isInitialized: Boolean get() = initializer.isInitialized()
}
