package factory

import state.ReadableState

/** Makes the states that the program's holders keep (app.cache.status.CacheStatusHolder). */
object StateFactory {

    /** A state without a value yet; its creator sets it. */
    @JvmStatic
    fun <T> newMutableState(): MutableState<T> = MutableState()
}

/** A state that its creator sets. */
class MutableState<T> : ReadableState<T> {
    @Volatile
    override var value: T? = null
}
