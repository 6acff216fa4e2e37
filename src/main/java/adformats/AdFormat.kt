package adformats

/** An ad's format, as the revenue listener of an ad is told it. */
enum class AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
