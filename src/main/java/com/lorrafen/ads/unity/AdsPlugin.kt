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

    /** Shows the loaded interstitial at the game's [placement]; false when none is loaded. */
    @JvmStatic
    fun ShowInterstitial(placement: String): Boolean = AdsComponent.instance.adsManager?.interstitial?.show(placement) ?: false

    /** Whether a rewarded ad is loaded and may be shown at the game's [placement]. */
    @JvmStatic
    fun IsRewardedAvailable(placement: String): Boolean = AdsComponent.instance.adsManager?.rewarded?.isAvailable(placement) ?: false

    /** Shows the loaded rewarded ad at the game's [placement]; false when none is loaded. */
    @JvmStatic
    fun ShowRewarded(placement: String): Boolean = AdsComponent.instance.adsManager?.rewarded?.show(placement) ?: false
}
