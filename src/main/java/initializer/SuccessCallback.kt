package initializer

/** Told that a network's SDK has started. */
fun interface SuccessCallback {
    fun onSuccess()
}
