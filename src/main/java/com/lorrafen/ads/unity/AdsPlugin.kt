package com.lorrafen.ads.unity

import android.os.Handler
import android.os.Looper

import banner.BannerLayout
import banner.BannerPosition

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

    /**
     * Shows banners for the game's [placement] over its activity, at [position] (TOP or BOTTOM),
     * [height] px high; they refresh until [HideBanner]. Nothing happens before the module has
     * started its mediator.
     */
    @JvmStatic
    fun LoadBanner(placement: String, position: String, height: Int) {
        val at = BannerPosition.valueOf(position.uppercase())
        onBanners { it.loadBanner(placement, at, height) }
    }

    /** Removes the banner. */
    @JvmStatic
    fun HideBanner() = onBanners(BannerLayout::hide)

    /** Holds the banner's refresh. */
    @JvmStatic
    fun PauseBanner() = onBanners(BannerLayout::pause)

    /** Goes on with the banner's refresh. */
    @JvmStatic
    fun ResumeBanner() = onBanners(BannerLayout::resume)

    /** Runs [action] on the main thread, on the banners of the module as it is then. */
    private fun onBanners(action: (BannerLayout) -> Unit) {
        Handler(Looper.getMainLooper()).post { AdsComponent.instance.adsManager?.banners?.let(action) }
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
