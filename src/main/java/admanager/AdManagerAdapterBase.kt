package admanager

import admanagersdk.AdManagerWrapper

import com.lorrafen.ads.AdNetwork

import dalvavel.DalvaVelConfig

/** Google Ad Manager's ("ValneVia") post-bid adapter of one placement: its settings for it. */
internal abstract class AdManagerAdapterBase(protected val wrapper: AdManagerWrapper) {

    abstract fun getAdapterConfig(): DalvaVelConfig

    val adNetwork: AdNetwork = AdNetwork.ValneViaDalvaVel

    val isEnabled: Boolean
        get() = getAdapterConfig().isEnabled
}
