package postbidconfig

import adconfig.BiddingConfig

import com.lorrafen.ads.AdNetwork

import inneractiveconfig.InneractiveConfig

/** A post-bid network's settings ([config]): its [network] and its banner unit ([bannerConfig]). */
abstract class DalvaVelNetworkConfig(val config: InneractiveConfig) {

    val network: AdNetwork
        get() = config.network

    abstract fun bannerConfig(): BiddingConfig
}
