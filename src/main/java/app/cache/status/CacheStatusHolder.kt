/*
 * Builds a new mutable status state and a StatusController from the given Context, and exposes the
 * state only as a readable state.
 */
package app.cache.status

import android.content.Context
import controller.StatusController
import factory.StateFactory
import model.Status
import state.ReadableState
import singleton.SingletonHolder

class CacheStatusHolder(
    private val context: Context,
) : CacheStatusProvider {

    override val state: ReadableState<Status> = StateFactory.newMutableState()
    override val controller: StatusController = StatusController(context)

    companion object {
        // Builds the instance from a Context through the constructor reference
        @JvmField
        val FACTORY = Factory(::CacheStatusHolder)
    }

    /**
     * Declared over CacheStatusSource rather than the concrete class, while its creator still
     * builds CacheStatusHolder instances.
     */
    class Factory(creator: (Context) -> CacheStatusHolder) :
        SingletonHolder<CacheStatusSource, Context>(creator)
}
