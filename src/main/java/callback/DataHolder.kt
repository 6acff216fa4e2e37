package callback

/** Holds a load's [listener], which hears its result (androidx.room.k_2's kind 1) or failure (m_2's kind 3). */
class DataHolder(val listener: Listener) {

    interface Listener {
        fun onSuccess(value: Any?)

        fun onError(error: Throwable)
    }
}
