package ads.hybid.config

import adconfig.AdNetworkConfig

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

/** PubNative's HyBid SDK: whether the program starts it, and the app's token there. */
data class HyBidConfig(override val isEnabled: Boolean, val appToken: String) : AdNetworkConfig {

    override val adNetwork: AdNetwork
        get() = AdNetwork.PubNative

    override fun isEnabledFor(placement: AdPlacement, type: AdDeliveryType): Boolean = isEnabled
}
