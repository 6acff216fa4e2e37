package time

/** The wall-clock time, in ms. */
class TimeProvider {

    fun now(): Long = System.currentTimeMillis()

    /** The same, as the banner loaders read it. */
    fun getTimestamp(): Long = now()
}
