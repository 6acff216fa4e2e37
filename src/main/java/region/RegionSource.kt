package region

/** Where the known region came from: none yet, the consent server, or set by hand (the fallback). */
enum class RegionSource {
    UNKNOWN,
    SERVER,
    MANUAL
}
