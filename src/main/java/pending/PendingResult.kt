package pending

/** A result that comes later: deliver hands it the value. */
class PendingResult {

    @Volatile
    @JvmField
    var value: Any? = null

    companion object {
        @JvmStatic
        fun deliver(result: PendingResult, value: Any?) {
            result.value = value
        }
    }
}
