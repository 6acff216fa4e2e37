package decorator

import com.lorrafen.ads.AdPlacement
import com.lorrafen.analytics.event.Event

import info.AdInfo

/** Adds to an ad event of the placement [adType] what all of them carry: the ad's network. */
class AdEventDecorator(val adType: AdPlacement) {

    fun decorate(builder: Event.Builder, ad: AdInfo?) {
        ad?.let { builder.param(it.network.networkName, "networkName") }
    }
}
