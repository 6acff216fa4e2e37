package bidding

import adloading.LoadParams

import app.dalvavel.DalvaVelAdapter
import app.dalvavel.auction.ConcurrentDalvaVelLoader
import app.dalvavel.pound.PoundConfig

import attempt.AttemptTracker

import com.applovin.mediation.adapters.d0_2
import com.lorrafen.ads.AdPlacement

import core.Ad

/**
 * A placement's post-bid loader, made on first use (d0_2's default kind): [adUnitId] names it in the
 * logs, the [adapterProvider]'s networks are asked, [config] gives the price without the mediator's
 * (the floor) and the pounding, and [logger] follows the loads taken again from the cache.
 */
internal class DalvaVelLoaderFactory<AdT : Ad, ParamsT : LoadParams>(
    @JvmField val adUnitId: String,
    @JvmField val placement: AdPlacement,
    @JvmField val adapterProvider: AdapterProvider<ParamsT, AdT>,
    @JvmField val config: Config,
    @JvmField val logger: AttemptTracker,
) {

    @Suppress("UNCHECKED_CAST")
    val loader: ConcurrentDalvaVelLoader<AdT, ParamsT> by lazy { d0_2(this, 2).invoke() as ConcurrentDalvaVelLoader<AdT, ParamsT> }

    /** The placement's post-bid networks. */
    fun interface AdapterProvider<ParamsT : LoadParams, AdT : Ad> {
        fun getAdapters(): Set<DalvaVelAdapter<ParamsT, AdT>>
    }

    /** The placement's auction settings: the price asked without the mediator's, and the pounding. */
    interface Config {
        fun getPriceFloor(): Double

        fun getAuctionSettings(): PoundConfig
    }
}
