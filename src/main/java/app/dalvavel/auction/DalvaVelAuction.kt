package app.dalvavel.auction

import adloading.LoadParams as AdParams
import adslog.AdsLog

import adsconfig.ConfigManager

import app.coroutines3.CoroutineScopes
import app.dalvavel.DalvaVelAdapter
import app.dalvavel.DalvaVelResult
import app.impression.ImpressionId

import attempt.AttemptTracker

import bidding.DalvaVelLoaderFactory

import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice

import controllerdi.ControllerDi

import core.Ad

import java.util.logging.Level

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import lifecycleapi.AnalyticsHub

/**
 * A placement's post-bid auction over its loader ([factory]): [run] asks the networks for ads above
 * the mediator's price and, once every load is in (or after the request settings' time limit, or at
 * [stop]), the controller's strategy picks the winner among the ads received. The winner is the
 * caller's, and its network is cleared from the cache; with the cache on, each other network's last
 * ad stays there for the next run, and every other ad is destroyed.
 */
internal class DalvaVelAuction<AdT : Ad, ParamsT : AdParams>(
    private val factory: DalvaVelLoaderFactory<AdT, ParamsT>,
    private val di: ControllerDi,
) {

    private val received = mutableListOf<DalvaVelResult.Loader<AdT>>()

    @Volatile
    private var collecting: Job? = null

    /** Whether a network is on and started. */
    val isReady: Boolean
        get() = factory.adapterProvider.getAdapters().any { it.isEnabled }

    /** Whether an ad has come in. */
    val hasResult: Boolean
        @Synchronized get() = received.isNotEmpty()

    suspend fun run(price: BidPrice?, params: ParamsT, impressionId: ImpressionId = ImpressionId()): DalvaVelResult.Loader<AdT>? {
        val settings = di.requestSettings
        val attempt = LoadAttempt()
        val results = factory.loader.load(impressionId, attempt, price, params, settings.cacheTtlMillis, settings.isCacheEnabled)
        withTimeoutOrNull(settings.timeoutMillis) {
            coroutineScope {
                val job = launch {
                    results.collect { result ->
                        attempt.onReceived(result)
                        if (result is DalvaVelResult.Loader) synchronized(this@DalvaVelAuction) { received += result }
                    }
                }
                collecting = job
                val waiting = launch {
                    attempt.awaitComplete()
                    job.cancel()
                }
                job.join()
                waiting.cancel()
            }
        }
        log("${factory.adUnitId} $attempt")
        return settle(settings.isCacheEnabled)
    }

    /** Ends the running auction: the best ad so far is the caller's. */
    fun stop(): DalvaVelResult.Loader<AdT>? {
        collecting?.cancel()
        return settle(di.requestSettings.isCacheEnabled)
    }

    @Synchronized
    private fun settle(cacheEnabled: Boolean): DalvaVelResult.Loader<AdT>? {
        val results = received.toList()
        received.clear()
        val winner = di.strategy.pick(results)
        if (winner != null) factory.loader.clearAdNetwork(winner.network)
        val cached = if (cacheEnabled) {
            results.filter { it.network != winner?.network }.associateBy { it.network }.values.toSet()
        } else {
            emptySet()
        }
        results.filter { it !== winner && it !in cached }.forEach { CoroutineScopes.globalScope.launch { it.clear() } }
        log("${factory.adUnitId} winner: $winner of $results")
        return winner
    }

    private fun log(message: String) {
        val logger = AdsLog.logger
        if (logger.isEnabled) {
            logger.javaLogger.log(Level.INFO, "[DalvaVel] $message")
        }
    }

    companion object {

        /** The auction of [placement] over [adapters], with the ads config's auction settings in force when it first runs. */
        fun <AdT : Ad, ParamsT : AdParams> create(
            placement: AdPlacement,
            configManager: ConfigManager,
            di: ControllerDi,
            adapters: Set<DalvaVelAdapter<ParamsT, AdT>>,
        ): DalvaVelAuction<AdT, ParamsT> {
            val settings = checkNotNull(configManager.config.value).auction(placement)
            val tracker = AttemptTracker(placement, AnalyticsHub.get().sessionTracker, AdsLog.logger)
            val factory = DalvaVelLoaderFactory(placement.name.lowercase(), placement, { adapters }, settings, tracker)
            return DalvaVelAuction(factory, di)
        }
    }
}
