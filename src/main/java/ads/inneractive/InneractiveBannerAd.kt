/*
 * Wraps a loaded Inneractive ad spot as a banner that can be shown and destroyed. show moves the
 * state to SHOWING, puts the prepared frame into the container, and routes impression and click
 * events to further state transitions. It then binds the SDK view controller to the frame. destroy
 * releases the spot and detaches the frame. The frame field also tells whether the banner is still
 * alive: once destroy clears it, show returns false and createBannerView returns null.
 */
package ads.inneractive

import addata.AdData
import android.view.View
import android.widget.FrameLayout
import banner.AdState
import banner.BaseBannerAd
import banner.BannerContainerImpl
import bannerconfig.BannerConfig
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerAdapter
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import inneractivelog.InneractiveLog
import viewutil.Views
import java.util.logging.Level

/**
 * {@link BannerController} implementation for Inneractive.
 */
internal class InneractiveBannerAd(
    private val container: BannerContainerImpl,
    bannerView: FrameLayout,
    private val adSpot: InneractiveAdSpot,
    data: AdData,
    config: BannerConfig
) : BaseBannerAd(data, config) {

    private var impressionReporter: FrameLayout? = bannerView

    override fun createBannerView(): View? = impressionReporter

    override fun show(): Boolean {
        val view = impressionReporter
        // Nothing is attached unless the frame still exists and the base class accepts the move to
        // SHOWING.
        if (view != null && tryTransition(AdState.SHOWING)) {
            container.addToContainer(view)
            // The cast expects the spot's selected controller to be the view controller that the
            // adapter added to the spot before the request.
            val controller = adSpot.selectedUnitController as InneractiveAdViewUnitController
            controller.eventsListener = object : InneractiveAdViewEventsListenerAdapter() {

                override fun onAdImpression(adSpot: InneractiveAdSpot) {
                    val log = InneractiveLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "[InneractiveBanner] onAdImpression")
                    }
                    tryTransition(AdState.SHOWING)
                }

                override fun onAdClicked(adSpot: InneractiveAdSpot) {
                    val log = InneractiveLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "[InneractiveBanner] onAdClicked")
                    }
                    tryTransition(AdState.CLICKED)
                }
            }
            controller.bindView(view)
            view.visibility = View.VISIBLE
            return true
        } else {
            return false
        }
    }

    override fun destroy() {
        adSpot.destroy()
        impressionReporter?.apply {
            visibility = View.GONE
            Views.removeFromParent(this)
        }
        // Clearing the reference makes later show calls return false instead of attaching a view
        // whose spot is gone.
        impressionReporter = null
        super.destroy()
    }
}
