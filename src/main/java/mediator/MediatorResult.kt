package mediator

import app.action.Ad

import com.lorrafen.ads.BidPrice

import waterfall.WaterfallInfo

/** What a mediator's load gave: with the [waterfallInfo] of the load; an ad is a [Success]. */
interface MediatorResult<out T> {

    val waterfallInfo: WaterfallInfo?

    interface Success {

        val ad: Ad

        val bidPrice: BidPrice?

        val waterfallInfo: WaterfallInfo?
    }
}
