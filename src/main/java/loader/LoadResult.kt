package loader

/** What a post-bid network's load gave: its ad at the price it bid ([cpm]), or why it has none. */
sealed class LoadResult<out T> {

    /** The network's ad unit. */
    abstract val placementId: String

    data class Success<out T>(override val placementId: String, val cpm: Double, val ad: T) : LoadResult<T>()

    data class Failure(override val placementId: String, val error: String) : LoadResult<Nothing>()
}
