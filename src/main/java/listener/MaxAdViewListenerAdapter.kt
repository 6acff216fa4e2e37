package listener

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/** A MAX banner listener that does nothing unless told. */
open class MaxAdViewListenerAdapter : MaxAdViewAdListener {

    override fun onAdLoaded(ad: MaxAd) = Unit

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = Unit

    override fun onAdDisplayed(ad: MaxAd) = Unit

    override fun onAdClicked(ad: MaxAd) = Unit
}
