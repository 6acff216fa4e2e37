/*
 * Defines the contract for a banner cycle that loads, shows, hides and interrupts one banner, and
 * exposes its held banner, a stream of cycle events and the impression data of the banner on
 * screen.
 */
package app.banner.cycle

import banner.BaseBannerAd
import com.lorrafen.ads.BidPrice
import config.BannerConfig
import event.CycleEvent
import impression.ImpressionData
import io.reactivex.subjects.PublishSubject

internal interface BannerCycle {

    val banner: BaseBannerAd?

    val events: PublishSubject<CycleEvent>
    fun isLoading(): Boolean
    fun setPriceFloor(priceFloor: BidPrice?)
    fun setPlacement(placement: String)
    fun setConfig(config: BannerConfig)
    fun wasDalvaVelFilled(): Boolean

    fun canShow(): Boolean
    fun show(): Boolean
    fun load(): Boolean
    fun interrupt(immediate: Boolean)
    fun hide()

    fun getShownAd(): ImpressionData?
}
