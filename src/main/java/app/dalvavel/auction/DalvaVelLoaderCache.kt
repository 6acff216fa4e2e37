/*
 * Defines the contract for reusing load flows per ad network: onNewPrice may drop cached state and
 * signal it, getCachedFlow returns a shared or completed flow or null on a miss, createCachedFlow
 * registers a new one, and the clear methods evict state.
 */
package app.dalvavel.auction

import adloading.LoadParams as AdParams
import app.dalvavel.DalvaVelAdapter
import app.dalvavel.DalvaVelResult
import core.Ad
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice
import kotlinx.coroutines.flow.Flow

internal interface DalvaVelLoaderCache<AdT : Ad, ParamsT : AdParams> {
    fun onNewPrice(
        price: BidPrice?,
        onChanged: () -> Unit,
    )

    fun getCachedFlow(
        adapter: DalvaVelAdapter<ParamsT, AdT>,
    ): Flow<DalvaVelResult<AdT>>?

    fun createCachedFlow(
        adapter: DalvaVelAdapter<*, *>,
        cacheTtl: Long,
        flow: Flow<DalvaVelResult<AdT>>,
    ): Flow<DalvaVelResult<AdT>>

    fun clearAll()

    fun clearAdNetwork(adNetwork: AdNetwork)
}
