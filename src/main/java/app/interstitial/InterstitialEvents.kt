package app.interstitial

/**
 * Callbacks an interstitial reports over its lifecycle. Most take the placement, while
 * trackStateFix takes an issue text and trackExpired takes nothing.
 */
internal interface InterstitialEvents {
    fun trackClick(placement: String)
    fun trackImpression(placement: String)
    fun trackViewFailed(placement: String)
    fun trackStateFix(issue: String)
    fun trackClosed(placement: String)

    fun trackRevenue(placement: String)

    fun trackExpired()
    fun trackForceClose(placement: String)
}
