/*
 * Implements each placement and reset callback as a no-op that returns Unit, so it fits wherever
 * an AdEvents listener is required but events should be ignored.
 */
package rewarded

import events.AdEvents as PlacementListener

/**
 * Placement callback handler with empty implementation.
 */
class EmptyPlacementListener : PlacementListener {
    override fun onAdRequested(placement: String) = Unit
    override fun onAdLoaded(placement: String) = Unit
    override fun onAdShown(placement: String) = Unit
    override fun onAdFailed(placement: String) = Unit
    override fun onAdClicked(placement: String) = Unit
    override fun onAdClosed(placement: String) = Unit
    override fun onReset() = Unit
    override fun onAdRewarded(placement: String) = Unit
}
