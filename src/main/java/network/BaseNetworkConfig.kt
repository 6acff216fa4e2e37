package network

import com.lorrafen.ads.AdNetwork

/** A post-bid network's settings, read anew from its [factory]'s config on each call. */
internal abstract class BaseNetworkConfig(protected val factory: Any) {

    abstract fun getNetworkConfig(): AdNetworkConfig

    /** The network, as the post-bid results name it. */
    val dalvaVel: AdNetwork
        get() = getNetworkConfig().getAdNetwork()
}
