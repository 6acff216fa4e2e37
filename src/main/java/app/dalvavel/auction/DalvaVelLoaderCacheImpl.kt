package app.dalvavel.auction

import app.coroutines3.CoroutineScopes
import adslog.AdsLog as AppLogger
import adloading.LoadParams as AdParams
import app.dalvavel.DalvaVelAdapter
import app.dalvavel.DalvaVelResult
import attempt.AttemptTracker
import core.Ad
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import kotlin.time.Duration.Companion.milliseconds

internal class DalvaVelLoaderCacheImpl<AdT : Ad, ParamsT : AdParams>(
    private val attemptTracker: AttemptTracker,
) : DalvaVelLoaderCache<AdT, ParamsT> {

    private val scope = CoroutineScopes.computeScope

    // cached loader flows that are completed
    private val completedLoaders = ConcurrentHashMap<AdNetwork, DalvaVelResult.Loader<AdT>>()

    // cached loader flows that are currently in progress and can be shared
    private val loaderFlows = ConcurrentHashMap<AdNetwork, CachedLoaderFlow<AdT>>()

    // running jobs for cached flows
    private val activeJobs = ConcurrentHashMap<AdNetwork, Job>()

    private var highestPrice: BidPrice? = null

    override fun onNewPrice(price: BidPrice?, onChanged: () -> Unit) {
        // If the price is higher than the last known price, clear all cached bids
        if (price != null && highestPrice?.value?.let { price.value > it } != false) {
            clearAll()
            onChanged()
        }

        highestPrice = price
    }

    override fun getCachedFlow(adapter: DalvaVelAdapter<ParamsT, AdT>): Flow<DalvaVelResult<AdT>>? {
        val completedLoader = completedLoaders[adapter.getAdNetwork()]
        val existingFlow = loaderFlows[adapter.getAdNetwork()]

        return when {
            // If an ad is already loaded, reuse it instead of loading a new one
            completedLoader != null -> {
                completedLoader.reuseCount++
                attemptTracker.onReuse(adapter = adapter, loader = completedLoader)

                when {
                    existingFlow != null && activeJobs[adapter.getAdNetwork()]?.isActive == true -> {
                        // If a flow is already running, emit the loaded result first and then share it
                        existingFlow.reuseCount++
                        log("[Reuse] ${adapter.getAdNetwork()} reuse cached loader (IN_PROGRESS, reused: ${existingFlow.reuseCount}) with result (reused: ${completedLoader.reuseCount})")
                        return existingFlow.flow.onStart { emit(completedLoader) }
                    }
                    else -> {
                        // If a flow is not running, reuse the completed result
                        log("[Reuse] ${adapter.getAdNetwork()} reuse cached result (COMPLETED, reused: ${completedLoader.reuseCount})")
                        return flowOf(completedLoader)
                    }
                }
            }
            existingFlow != null -> {
                // If a flow is already running, share it
                existingFlow.reuseCount++
                log("[Reuse] ${adapter.getAdNetwork()} reuse cached loader (IN_PROGRESS, reused: ${existingFlow.reuseCount})")
                return existingFlow.flow
            }
            else -> {
                return null
            }
        }
    }

    override fun createCachedFlow(
        adapter: DalvaVelAdapter<*, *>,
        cacheTtl: Long,
        flow: Flow<DalvaVelResult<AdT>>,
    ): Flow<DalvaVelResult<AdT>> {
        // If an ad is not loaded yet, create a new flow and cache it
        val sharedFlow = MutableSharedFlow<DalvaVelResult<AdT>>()
        val loaderFlow = flow
            .onEach { result ->
                if (result is DalvaVelResult.Loader) {
                    completedLoaders[adapter.getAdNetwork()] = result
                }
                sharedFlow.emit(result)
            }
            .timeout(cacheTtl.milliseconds)
            .onCompletion { cause ->
                if (cause != null) {
                    sharedFlow.emit(DalvaVelResult.Failure(adapter.getAdNetwork()))
                }
            }

        val cachedFlow = sharedFlow
            .onSubscription {
                // Start the loader when nothing is loading for this network yet
                val job = activeJobs[adapter.getAdNetwork()]
                if (job == null || !job.isActive) {
                    activeJobs[adapter.getAdNetwork()] = loaderFlow.launchIn(scope)
                }
            }
            .takeWhile { result ->
                // Stop sharing once a loader fails
                result !is DalvaVelResult.Failure
            }
            .onCompletion {
                loaderFlows.remove(adapter.getAdNetwork())
                activeJobs.remove(adapter.getAdNetwork())
            }

        loaderFlows[adapter.getAdNetwork()] = CachedLoaderFlow(cachedFlow)
        return cachedFlow
    }

    override fun clearAll() {
        log("[Reuse] clear all cached bids")

        activeJobs.forEach { adNetworkToJob ->
            adNetworkToJob.value.cancel()
        }
        activeJobs.clear()

        // Launch destroy calls independently to avoid blocking
        completedLoaders.forEach { adNetworkToLoader ->
            CoroutineScopes.globalScope.launch { adNetworkToLoader.value.clear() }
        }
        completedLoaders.clear()

        loaderFlows.clear()
    }

    override fun clearAdNetwork(adNetwork: AdNetwork) {
        log("[Reuse] clear $adNetwork")
        activeJobs.remove(adNetwork)?.cancel()
        loaderFlows.remove(adNetwork)
        completedLoaders.remove(adNetwork)
    }

    private fun log(message: String) {
        val logger = AppLogger.logger
        if (logger.isEnabled) {
            logger.javaLogger.log(Level.FINE, message)
        }
    }

    data class CachedLoaderFlow<AdT : Ad>(
        val flow: Flow<DalvaVelResult<AdT>>,
    ) {
        var reuseCount: Int = 0
    }
}
