package adstate

/** An ad's state as RegionCallback's kind 1 reads it: whether it is known. */
enum class AdState {
    UNKNOWN
}
