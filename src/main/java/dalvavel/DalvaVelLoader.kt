package dalvavel

import adloading.AdLoader
import adloading.AdResult
import adloading.LoadParams

import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice

import fk.TimeProvider

/**
 * A post-bid network's loader of a [placement]'s ads: asks its network for an ad at a price bucket
 * (a price and the network's ad unit for it) and gives the ad with its price, or why there is none.
 * Its [adapter] (the network's settings for the placement) is set by whoever builds it.
 */
internal abstract class DalvaVelLoader<U, A : Any>(
    override val placement: AdPlacement,
    floorProvider: TimeProvider
) : AdLoader {

    val clock: TimeProvider = floorProvider

    lateinit var adapter: A

    fun failure(adUnitId: String, error: String): AdResult<Nothing> = AdResult.Failure(adUnitId, error)

    fun <T> buildResult(adUnitId: String, price: Double, ad: T): AdResult<T> = AdResult.Success(ad, BidPrice(price), adUnitId)

    abstract suspend fun requestAd(priceFloor: Pair<BidPrice, U>?, unit: LoadParams, startTime: Long): AdResult<Any>
}
