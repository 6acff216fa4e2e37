package ads.hybid

import initializer.ErrorCallback
import initializer.SuccessCallback

import net.pubnative.lite.sdk.HyBid

/**
 * HyBid's start listener ([mode] 1), which hands the result to the initializer's callbacks [a]
 * (success) and [b] (error).
 */
class HyBidInitListener(private val mode: Int, private val a: Any?, private val b: Any?) : HyBid.InitialisationListener {

    override fun onInitialisationFinished(success: Boolean) {
        if (success) (a as SuccessCallback).onSuccess() else (b as ErrorCallback).onError("HyBid initialisation failed")
    }
}
