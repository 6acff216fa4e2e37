package strategy

import app.dalvavel.DalvaVelResult

import core.Ad

/** How a post-bid auction picks its winner among the ads it received. */
interface Strategy {

    fun <AdT : Ad> pick(results: Collection<DalvaVelResult.Loader<AdT>>): DalvaVelResult.Loader<AdT>?
}

/** The ad at the highest price wins; at equal prices, the network of the lower priority, then the first in. */
object DefaultStrategy : Strategy {

    override fun <AdT : Ad> pick(results: Collection<DalvaVelResult.Loader<AdT>>): DalvaVelResult.Loader<AdT>? =
        results.sortedBy { it.priority }.maxByOrNull { it.price.price }
}
