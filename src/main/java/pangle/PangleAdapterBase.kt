package pangle

import com.lorrafen.ads.AdNetwork

import dalvavel.DalvaVelConfig

import panglesdk.PangleWrapper

/** Pangle's post-bid adapter of one placement: its settings for it. */
internal abstract class PangleAdapterBase(protected val wrapper: PangleWrapper) {

    abstract fun getAdapterConfig(): DalvaVelConfig

    val adNetwork: AdNetwork = AdNetwork.TikTok

    val isEnabled: Boolean
        get() = getAdapterConfig().isEnabled
}
