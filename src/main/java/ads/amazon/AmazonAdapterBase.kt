/*
 * Base for Amazon adapters that fixes the network to AdNetwork.AmazonDalvaVel. The bucket and the
 * enabled flag are read from the subclass's biddingConfig on every access, so nothing is cached.
 * Initialization state comes from the wrapper, which settings exposes as well.
 */
package ads.amazon

import amazon.AmazonWrapper
import amazonconfig.AmazonConfig
import app.pricing.buckets.FixedBucketSelector
import com.lorrafen.ads.AdNetwork

/**
 * Base class for Amazon adapters
 * */
internal abstract class AmazonAdapterBase(
    protected val config: AmazonWrapper
) : FixedBucketSelector<String>() {

    abstract override val biddingConfig: AmazonConfig

    final override val adNetwork: AdNetwork = AdNetwork.AmazonDalvaVel

    final override val bucketValue: String
        get() = biddingConfig.bucket

    final override val isEnabled: Boolean
        get() = biddingConfig.isEnabled

    final override val isInitialized: Boolean
        get() = config.isInitialized()

    val settings: AmazonWrapper = config
}
