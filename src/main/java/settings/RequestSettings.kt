package settings

/**
 * A placement's post-bid requests: how long an auction may take ([timeoutMillis]), whether the
 * networks' loads are kept for the next auction ([isCacheEnabled]) and how long a network's load may
 * go without news ([cacheTtlMillis]).
 */
data class RequestSettings(
    val timeoutMillis: Long = 10_000,
    val isCacheEnabled: Boolean = false,
    val cacheTtlMillis: Long = 30_000,
)
