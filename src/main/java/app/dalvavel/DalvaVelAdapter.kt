package app.dalvavel

import adloading.LoadParams as AdParams

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice

import core.Ad

/**
 * A post-bid network of one placement, as the auction asks it: whether it is on and started, its
 * network and priority, the prices it can be asked at (its price buckets: [priceOf] the one at or
 * above a price, [priceList] up to count of them above it; [price] is added to the mediator's price
 * first) and [load], which asks the network for an ad at one of them (null: no fill).
 */
internal interface DalvaVelAdapter<ParamsT : AdParams, AdT : Ad> {

    val isEnabled: Boolean

    fun getAdNetwork(): AdNetwork

    fun getPriority(): Int = 0

    fun price(): Double = 0.0

    fun priceList(price: Double, count: Int): List<BidPrice>

    fun priceOf(price: Double): BidPrice?

    suspend fun load(price: BidPrice, params: ParamsT): AdT?
}
