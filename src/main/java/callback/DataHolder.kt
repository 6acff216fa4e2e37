package callback

/** Holds a load's [listener], which hears its failure (androidx.room.m_2's kind 3). */
class DataHolder(val listener: Listener) {

    fun interface Listener {
        fun onError(error: Throwable)
    }
}
