package adconfig

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

/** A network's settings from the config: whether it serves, and for which placements. */
interface AdNetworkConfig {

    val adNetwork: AdNetwork

    val isEnabled: Boolean

    fun isEnabledFor(placement: AdPlacement, type: AdDeliveryType): Boolean
}
