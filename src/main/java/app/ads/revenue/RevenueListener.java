package app.ads.revenue;

import adevents.RevenueEvents;

import adformats.AdFormat;

import adtracking.AdTracker;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.lorrafen.ads.AdPlacement;

/**
 * Turns each paid-revenue callback into a revenue event, using the format, placement and time
 * captured when the listener was created.
 */
public final class RevenueListener implements MaxAdRevenueListener {
    public final AdRevenueHub hub;
    public final AdTracker tracker;
    public final long timestamp;
    public final AdFormat adFormat;
    public final String placement;

    public RevenueListener(AdRevenueHub adRevenueHub, AdTracker adTracker, long time, AdFormat format, String placementName) {
        this.hub = adRevenueHub;
        this.tracker = adTracker;
        this.timestamp = time;
        this.adFormat = format;
        this.placement = placementName;
    }

    @Override // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // The placement is always REWARDED here, regardless of the stored format.
        // The -1 and the null second argument are the same on every event; only the ad itself
        // varies between calls.
        this.hub.eventBus.publish(RevenueEvents.Factory.create(maxAd, AdPlacement.REWARDED, this.tracker, this.timestamp, -1L, this.adFormat, this.placement), null);
    }
}
