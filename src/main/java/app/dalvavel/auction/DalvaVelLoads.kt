package app.dalvavel.auction

import adloading.LoadParams as AdParams
import adslog.AdsLog

import app.dalvavel.DalvaVelAdapter
import app.dalvavel.DalvaVelResult

import com.lorrafen.ads.BidPrice

import core.Ad

import java.util.logging.Level

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * One load of a network at the price bucket at or above [price] (none: the network has no fill
 * there); its result is counted in [loadAttempt], then emitted.
 */
internal suspend fun <AdT : Ad, ParamsT : AdParams> FlowCollector<DalvaVelResult<AdT>>.loadSingle(
    enableAdNetworkCache: Boolean,
    loadAttempt: LoadAttempt,
    adapter: DalvaVelAdapter<ParamsT, AdT>,
    price: Double,
    adParams: ParamsT,
    dalvaVelLoader: DalvaVelLoader<AdT, ParamsT>,
    hasPrice: Boolean,
) {
    val bid = adapter.priceOf(price)
    val result = if (bid == null) DalvaVelResult.Failure(adapter.getAdNetwork()) else loadAt(adapter, bid, adParams, loadAttempt)
    log("${adapter.getAdNetwork()} single load at $price (mediator price: $hasPrice, cache: $enableAdNetworkCache): $result")
    loadAttempt.onLoaded(result)
    emit(result)
}

/** The load of a network at the [index]th of its pound prices, [price]. */
internal fun <AdT : Ad, ParamsT : AdParams> loadPoundPrice(
    adapter: DalvaVelAdapter<ParamsT, AdT>,
    adParams: ParamsT,
    loadAttempt: LoadAttempt,
    hasPrice: Boolean,
    index: Int,
    price: BidPrice,
    dalvaVelLoader: DalvaVelLoader<AdT, ParamsT>,
    enableAdNetworkCache: Boolean,
): Flow<DalvaVelResult<AdT>> = flow {
    val result = loadAt(adapter, price, adParams, loadAttempt)
    log("${adapter.getAdNetwork()} pound #$index at ${price.price} (mediator price: $hasPrice, cache: $enableAdNetworkCache): $result")
    loadAttempt.onLoaded(result)
    emit(result)
}

/** A network's ad at [price], loaded in [attempt]; a load that throws has no fill, and the others go on. */
private suspend fun <AdT : Ad, ParamsT : AdParams> loadAt(
    adapter: DalvaVelAdapter<ParamsT, AdT>,
    price: BidPrice,
    adParams: ParamsT,
    attempt: LoadAttempt,
): DalvaVelResult<AdT> {
    val ad = try {
        adapter.load(price, adParams)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        log("${adapter.getAdNetwork()} load at ${price.price} failed: $e")
        null
    }
    return if (ad == null) DalvaVelResult.Failure(adapter.getAdNetwork()) else DalvaVelResult.Loader(adapter.getAdNetwork(), price, ad, adapter.getPriority(), attempt)
}

private fun log(message: String) {
    val logger = AdsLog.logger
    if (logger.isEnabled) {
        logger.javaLogger.log(Level.INFO, "[DalvaVel] $message")
    }
}
