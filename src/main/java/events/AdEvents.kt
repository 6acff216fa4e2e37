package events

/** Hears what happens to an ad at the game's placements. */
interface AdEvents {

    fun onAdRequested(placement: String)

    fun onAdLoaded(placement: String)

    fun onAdShown(placement: String)

    fun onAdFailed(placement: String)

    fun onAdClicked(placement: String)

    fun onAdClosed(placement: String)

    fun onReset()

    fun onAdRewarded(placement: String)
}
