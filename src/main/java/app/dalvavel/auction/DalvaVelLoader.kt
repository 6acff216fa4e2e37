package app.dalvavel.auction

import adloading.LoadParams as AdParams

import app.dalvavel.DalvaVelResult
import app.impression.ImpressionId

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice

import core.Ad

import kotlinx.coroutines.flow.Flow

/**
 * A placement's post-bid loader: [load] asks its networks for ads above [price] (the mediator's;
 * none: the floor) and gives their results as they come in; with the network cache on, a network's
 * load is shared and its ad kept until the price rises ([reset] clears it all, [clearAdNetwork] one
 * network's, such as the winner's once it is taken).
 */
internal interface DalvaVelLoader<AdT : Ad, ParamsT : AdParams> {

    fun reset(enableAdNetworkCache: Boolean)

    fun clearAdNetwork(adNetwork: AdNetwork)

    fun load(
        impressionId: ImpressionId,
        loadAttempt: LoadAttempt,
        price: BidPrice?,
        adParams: ParamsT,
        cacheTtl: Long,
        enableAdNetworkCache: Boolean,
    ): Flow<DalvaVelResult<AdT>>
}
