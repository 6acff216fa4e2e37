package initialization

/** Whether a network's SDK has started, so that its post-bid buckets may be asked. */
fun interface AdInitializer {

    fun isInitialized(): Boolean
}
