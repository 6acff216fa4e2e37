package com.lorrafen.ads.unity

import com.lorrafen.ads.AdsComponent
import com.lorrafen.unity.BackgroundDispatcher

object AdsPlugin {

    @JvmField
    val component: AdsComponent = AdsComponent.instance

    /**
     * Starts the ads module on the background thread; [forceDisabled] keeps it off whatever the
     * config says.
     */
    @JvmStatic
    fun AdsInit(forceDisabled: Boolean) {
        BackgroundDispatcher.executor.execute { component.init(forceDisabled) }
    }
}
