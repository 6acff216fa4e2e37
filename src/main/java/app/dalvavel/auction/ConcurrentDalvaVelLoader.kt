/*
 * Builds one merged flow of load results from every enabled adapter, loading each either once at a
 * single price or at a ladder of stepped "pound" prices, with several of those loads running at
 * once. For each adapter, load resolves the price, records the expected number of loaders on the
 * LoadAttempt, and, when ad-network caching is on, sends the flow through the lazily built loader
 * cache so repeated loads share in-flight or finished results. reset and clearAdNetwork empty that
 * cache, and reset also resets the attempt tracker.
 */
package app.dalvavel.auction

import app.impression.ImpressionId
import adslog.AdsLog as AppLogger
import adloading.LoadParams as AdParams
import app.dalvavel.DalvaVelAdapter
import app.dalvavel.DalvaVelResult
import attempt.AttemptTracker
import com.applovin.mediation.adapters.t_2
import core.Ad
import app.dalvavel.pound.PoundConfig
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import java.util.logging.Level

internal class ConcurrentDalvaVelLoader<AdT : Ad, ParamsT : AdParams>(
    private val tag: String,
    private val adType: AdPlacement,
    private val dalvaVelAdapters: Set<DalvaVelAdapter<ParamsT, AdT>>,
    private val defaultPrice: Double,
    private val poundConfig: PoundConfig,
    @JvmField val attemptTracker: AttemptTracker,
) : DalvaVelLoader<AdT, ParamsT> {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Created on first access rather than at construction; reset, clearAdNetwork and cached loads
     * all go through this single instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val loaderCache by lazy { t_2(this, 3).invoke() as DalvaVelLoaderCacheImpl<AdT, ParamsT> }

    /**
     * Does nothing when caching is disabled; otherwise it cancels the cached jobs and drops cached
     * results before the tracker reset.
     */
    override fun reset(enableAdNetworkCache: Boolean) {
        if (enableAdNetworkCache) {
            loaderCache.clearAll()
            attemptTracker.reset()
        }
    }

    override fun clearAdNetwork(adNetwork: AdNetwork) {
        loaderCache.clearAdNetwork(adNetwork)
    }

    override fun load(
        impressionId: ImpressionId,
        loadAttempt: LoadAttempt,
        price: BidPrice?,
        adParams: ParamsT,
        cacheTtl: Long,
        enableAdNetworkCache: Boolean,
    ): Flow<DalvaVelResult<AdT>> {
        // Shortcircuit if there's no enabled dalvavel adapters
        if (dalvaVelAdapters.none(DalvaVelAdapter<*, *>::isEnabled)) {
            log(
                message = "$adType loader($impressionId) adapters disabled",
                level = Level.CONFIG,
            )
            return emptyFlow()
        }

        // Concurrency is only raised above one when the pound config asks for it
        val concurrencyCount = if (poundConfig.concurrencyMode != 1) 1 else poundConfig.poundCount + 1

        // A non-null price above the highest price seen so far, or the first non-null price,
        // clears every cached flow and result and resets the attempt tracker, so the adapters
        // below load afresh.
        if (enableAdNetworkCache) {
            loaderCache.onNewPrice(
                price = price,
                onChanged = { attemptTracker.reset() },
            )
        }

        val enabledPostBids = dalvaVelAdapters.filter(DalvaVelAdapter<*, *>::isEnabled)

        val flows = enabledPostBids.map { adapter ->
            if (enableAdNetworkCache) {
                // In this scenario we load some ad a lot of times, so we reuse an existing loader
                loaderCache.getCachedFlow(adapter)?.let { existingFlow -> return@map existingFlow }
            }

            // Reached only on a cache miss, so cache hits skip price resolution and
            // loadAttempt.add.
            val hasPrice = price != null
            // The adapter's offset is added only to a real bid: adapter.price() 0.5 with a price
            // of 2.0 gives 2.5, while a null price gives defaultPrice unchanged.
            val rightPrice = price?.let { adapter.price() + price.value } ?: defaultPrice

            val dalvaVelFlow = if (poundConfig.isEnabled && poundConfig.adNetworks.contains(adapter.getAdNetwork())) {
                // The adapter's own list, asked for poundCount + 1 prices, is used only when no
                // deltas are configured; otherwise prices are chained locally and unresolved null
                // steps are dropped.
                val poundPrices = if (poundConfig.priceDeltas.isEmpty() && poundConfig.useAdapterPriceList) {
                    adapter.priceList(rightPrice, poundConfig.poundCount + 1)
                } else {
                    poundPrices(adapter, rightPrice).filterNotNull()
                }

                log(
                    message = "load concurrently. firstPrice=$rightPrice, maxConcurrency=$concurrencyCount, poundPrices=$poundPrices",
                    adapter = adapter,
                )

                // loaderCount is the number of prices that will actually load, counted after nulls
                // were filtered out.
                loadAttempt.add(
                    priority = adapter.getPriority(),
                    loaderCount = poundPrices.size,
                )

                // Load every pound price, at most concurrencyCount of them at once
                poundPrices.withIndex().asFlow().flatMapMerge(concurrencyCount) { (index, poundPrice) ->
                    loadPoundPrice(
                        adapter = adapter,
                        adParams = adParams,
                        loadAttempt = loadAttempt,
                        hasPrice = hasPrice,
                        index = index,
                        price = poundPrice,
                        dalvaVelLoader = this@ConcurrentDalvaVelLoader,
                        enableAdNetworkCache = enableAdNetworkCache,
                    )
                }
            } else {
                log(
                    message = "${adapter.getAdNetwork()} load single. price=$rightPrice",
                )

                loadAttempt.add(
                    priority = adapter.getPriority(),
                    loaderCount = 1,
                )

                flow<DalvaVelResult<AdT>> {
                    loadSingle(
                        enableAdNetworkCache = enableAdNetworkCache,
                        loadAttempt = loadAttempt,
                        adapter = adapter,
                        price = rightPrice,
                        adParams = adParams,
                        dalvaVelLoader = this@ConcurrentDalvaVelLoader,
                        hasPrice = hasPrice,
                    )
                }
            }

            // Registering the flow under its network lets a later cached load get it back from
            // getCachedFlow instead of starting it again.
            return@map if (enableAdNetworkCache) {
                loaderCache.createCachedFlow(
                    adapter = adapter,
                    cacheTtl = cacheTtl,
                    flow = dalvaVelFlow,
                )
            } else {
                dalvaVelFlow
            }
        }

        // Merge all network flows together
        return flows.merge().flowOn(dispatcher)
    }

    /**
     * Returns deltas.size + 1 prices, each resolved through priceOf from the previous price plus
     * its delta; once a step resolves to null, every later entry is also null because sp?.let
     * stops the chain.
     */
    private fun poundPrices(
        adapter: DalvaVelAdapter<ParamsT, AdT>,
        price: Double,
    ): List<BidPrice?> {
        val poundSettings = poundConfig

        val firstPrice = with(adapter) {
            priceOf(
                price = price,
            )
        }

        // Deltas beyond poundCount are ignored, and with none configured poundCount copies of
        // defaultPriceDelta are used, e.g. poundCount 2, deltas [0.1, 0.2] and a first price of
        // 1.0 give [1.0, priceOf(1.1), priceOf(that + 0.2)].
        val priceDeltas = poundSettings.priceDeltas.take(poundSettings.poundCount)
        val deltas = priceDeltas.ifEmpty { List(poundSettings.poundCount) { BidPrice(poundSettings.defaultPriceDelta) } }
        // Happens only when poundCount is zero.
        if (deltas.isEmpty()) {
            return listOf(firstPrice)
        }
        val spPrices = ArrayList<BidPrice?>(deltas.size + 1)
        spPrices += firstPrice
        var sp: BidPrice? = firstPrice
        deltas.forEach { delta ->
            sp = sp?.let { sp ->
                val newSp = with(adapter) {
                    priceOf(
                        price = sp.value + delta.value,
                    )
                }
                log("resolve $sp+${delta.value} -> $newSp", adapter)
                newSp
            }
            spPrices += sp
        }
        return spPrices
    }

    private fun log(
        message: String,
        adapter: DalvaVelAdapter<ParamsT, AdT>? = null,
        level: Level = Level.FINE,
    ) {
        val logger = AppLogger.logger
        if (logger.isEnabled) {
            // The network prefix appears only when an adapter is passed; otherwise the tag and
            // message are separated by a single space.
            val prefix = adapter?.let { " [DalvaVelPound] ${adapter.getAdNetwork()} " } ?: " "
            logger.javaLogger.log(level, "$tag$prefix$message")
        }
    }
}
