/*
 * Wraps a loaded AppLovin MAX banner view so it can be shown and later torn down. show() moves the
 * state to SHOWING, puts the view into the shared container, then attaches a listener that turns
 * impressions and clicks into further state transitions. destroy() releases the MAX view, hides
 * and detaches it and clears currentView. After that, show() returns false and createBannerView()
 * returns null.
 */
package ads.applovin.banner

import android.view.View
import banner.AdState
import banner.BaseBannerAd
import banner.BannerContainerImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import impression.ImpressionData
import listener.MaxAdViewListenerAdapter
import mediation.MediationLog
import presentation.AdPresentation
import ui.removeFromParent
import java.util.logging.Level

internal class BannerAd(
    val container: BannerContainerImpl,
    var currentView: MaxAdView?,
    val adView: MaxAdView,
    impressionData: ImpressionData,
    applicationState: AdPresentation,
) : BaseBannerAd(impressionData, applicationState) {
    override fun show(): Boolean {
        // A null view means destroy() already ran, so nothing is added to the container.
        val view = currentView ?: return false
        // State 1 is entered on show and impression, state 2 on click.
        if (!tryTransition(AdState.SHOWING)) return false

        container.addToContainer(view)

        val listener = object : MaxAdViewListenerAdapter() {
            override fun onAdDisplayed(ad: MaxAd) {
                val log = MediationLog.instance
                if (log.enabled) {
                    log.logger.log(Level.INFO, "[ApplovinBanner] onAdImpression")
                }
                tryTransition(AdState.SHOWING)
            }

            override fun onAdClicked(ad: MaxAd) {
                val log = MediationLog.instance
                if (log.enabled) {
                    log.logger.log(Level.INFO, "[ApplovinBanner] onAdClicked")
                }
                tryTransition(AdState.CLICKED)
            }
        }
        // Set only after a successful transition, so a rejected show() leaves the view's listener
        // as it was.
        adView.setListener(listener)
        view.visibility = View.VISIBLE
        return true
    }

    override fun createBannerView(): View? = currentView
    override fun destroy() {
        adView.destroy()
        currentView?.let { view ->
            view.visibility = View.GONE
            view.removeFromParent()
        }
        currentView = null
        super.destroy()
    }
}
