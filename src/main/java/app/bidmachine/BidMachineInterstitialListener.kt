package app.bidmachine

import io.bidmachine.interstitial.InterstitialAd
import io.bidmachine.interstitial.SimpleInterstitialListener

/**
 * Forwards impression, click and close callbacks of a shown BidMachine interstitial
 * to [BidMachineInterstitial].
 */
internal class BidMachineInterstitialListener(
    private val owner: BidMachineInterstitial
) : SimpleInterstitialListener() {

    /**
     * Installed by BidMachineInterstitial's constructor in place of the load listener, it only
     * relays state codes to the owner.
     */
    override fun onAdImpression(ad: InterstitialAd) {
        owner.changeState(3)
    }

    /**
     * The completed flag is ignored, so every close reports the same state.
     */
    override fun onAdClosed(ad: InterstitialAd, completed: Boolean) {
        owner.changeState(6)
    }

    override fun onAdClicked(ad: InterstitialAd) {
        owner.changeState(5)
    }
}
