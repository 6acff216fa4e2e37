package app.bidmachine

import io.bidmachine.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Releases the ad when the load is cancelled while it has not been handed out yet.
 */
internal class BidMachineCancelHandler(
    private val bidder: BidMachineInterstitialLoader,
    private val pending: AtomicBoolean,
    private val ad: InterstitialAd
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored. Once pending is cleared, the ad belongs to BidMachineInterstitial and
     * is left alone.
     */
    override fun invoke(cause: Throwable?) {
        if (pending.get()) {
            ad.setListener(null)
            ad.destroy()
        }
    }
}
