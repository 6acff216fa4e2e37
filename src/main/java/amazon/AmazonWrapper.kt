package amazon

/** Amazon's SDK as the post-bid adapters see it: whether it has started. */
fun interface AmazonWrapper {

    fun isInitialized(): Boolean
}
