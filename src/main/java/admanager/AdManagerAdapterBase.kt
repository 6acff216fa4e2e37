package admanager

import admanagersdk.AdManagerWrapper

import app.admob.AdMobBiddingNetwork
import app.admob.AdMobNetwork
import app.admob.AdMobWaterfallNetwork

import com.lorrafen.ads.AdNetwork

import dalvavel.DalvaVelConfig

/**
 * Google Ad Manager's ("ValneVia") post-bid adapter of one placement: its settings for it, whose ad
 * units by price (or dynamic unit) are its price buckets.
 */
internal abstract class AdManagerAdapterBase(protected val wrapper: AdManagerWrapper) : AdMobNetwork(wrapper) {

    abstract fun getAdapterConfig(): DalvaVelConfig

    override val biddingConfig: DalvaVelConfig
        get() = getAdapterConfig()

    override val adNetwork: AdNetwork = AdNetwork.ValneViaDalvaVel

    override fun getWaterfallNetwork(): AdMobWaterfallNetwork = object : AdMobWaterfallNetwork(wrapper) {
        override val config: DalvaVelConfig
            get() = getAdapterConfig()
    }

    override fun getBiddingNetwork(): AdMobBiddingNetwork = object : AdMobBiddingNetwork(wrapper) {
        override val biddingConfig: DalvaVelConfig
            get() = getAdapterConfig()
    }
}
