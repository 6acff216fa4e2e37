package app.banner.cycle

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.BidPrice

import impression.ImpressionData

/** What a load cycle tells its owner (the refresh controller). */
internal interface BannerCycleCallback {

    /** A banner can be shown. */
    fun onReadyToShow()

    /** The cycle ended with a banner. */
    fun onCycleFinished()

    /** The cycle ended without one; [immediate]: cut short, not a no-fill. */
    fun onCycleFailed(immediate: Boolean)

    /** The mediator's step ended, with the price of its banner if it had one. */
    fun onMediatorFinished(price: BidPrice?)

    fun onAdLoaded(type: AdDeliveryType, impression: ImpressionData)

    fun onClick()

    /** The cycle's banner is gone. */
    fun close()
}
