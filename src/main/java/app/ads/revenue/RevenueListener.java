package app.ads.revenue;

import adevents.PurposeItemData;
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
        PurposeItemData purposeItemData;
        purposeItemData = this.hub.purposeItems;
        // The placement is always REWARDED here, regardless of the stored format.
        AdPlacement adPlacement = com.lorrafen.ads.AdPlacement.REWARDED;
        AdTracker adTracker = this.tracker;
        AdFormat format = this.adFormat;
        String placementName = this.placement;
        long time = this.timestamp;
        // The -1 and the null second argument are the same on every event; only the ad itself
        // varies between calls.
        purposeItemData.publish(RevenueEvents.Factory.create(maxAd, adPlacement, adTracker, time, -1L, format, placementName), null);
    }
}
