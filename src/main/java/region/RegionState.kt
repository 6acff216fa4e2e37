package region

/**
 * The region detection: no region known, a request under way, a region stored earlier (or set by
 * hand), or the consent server's answer of this launch.
 */
sealed class RegionState {

    object Unknown : RegionState()

    object Detecting : RegionState()

    object Loaded : RegionState()

    data class Detected(val result: RegionResponse) : RegionState()
}
