package app.config.max

import com.lorrafen.ads.AdNetworkSettings
import com.lorrafen.ads.AdPlacement
import network.AdNetworkConfig

/** A mediation network's settings: besides the network's own, whether it mediates a placement, and its mediator choice. */
interface MediationNetworkConfig : AdNetworkConfig {
    fun isMediatorEnabled(placement: AdPlacement): Boolean
    fun getNetworkSettings(): AdNetworkSettings
}
