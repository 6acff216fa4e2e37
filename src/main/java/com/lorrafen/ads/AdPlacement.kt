package com.lorrafen.ads

/** The kind of ad a placement shows. */
enum class AdPlacement {
    BANNER,
    INTERSTITIAL,
    REWARDED
}

/** The same, under the name some callers use. */
typealias AdType = AdPlacement
