package pangle

import app.pricing.buckets.SortedBucketSelector

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice

import dalvavel.DalvaVelConfig

import java.util.SortedMap

import panglesdk.PangleWrapper

/** Pangle's post-bid adapter of one placement: its settings for it, whose placement ids by price are its price buckets. */
internal abstract class PangleAdapterBase(protected val wrapper: PangleWrapper) : SortedBucketSelector<String>() {

    abstract fun getAdapterConfig(): DalvaVelConfig

    override val biddingConfig: DalvaVelConfig
        get() = getAdapterConfig()

    override val bucketMap: SortedMap<BidPrice, String>
        get() = getAdapterConfig().adUnitIds

    override val adNetwork: AdNetwork = AdNetwork.TikTok

    override val isEnabled: Boolean
        get() = getAdapterConfig().isEnabled

    override val isInitialized: Boolean
        get() = wrapper.isInitialized()
}
