package initializer

/** Told that a network's SDK failed to start, and why. */
fun interface ErrorCallback {
    fun onError(message: String)
}
