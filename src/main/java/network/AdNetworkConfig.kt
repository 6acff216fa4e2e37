package network

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

/** A network's settings from the config, as its getter-style implementations give them. */
interface AdNetworkConfig {

    fun getAdNetwork(): AdNetwork

    fun isEnabled(): Boolean

    fun isPlacementEnabled(placement: AdPlacement, deliveryType: AdDeliveryType): Boolean
}
