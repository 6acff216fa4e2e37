package fk

/** The wall-clock time, in ms. */
class TimeProvider {

    fun now(): Long = System.currentTimeMillis()
}
