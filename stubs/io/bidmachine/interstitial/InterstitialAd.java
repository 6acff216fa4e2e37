package io.bidmachine.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adscreen.AdScreenActivity;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

import java.util.logging.Logger;

/**
 * Stand-in for BidMachine's interstitial ad (BidMachine's SDK is not served here). Its auction has
 * one bidder, which bids the price that -Dbidmachine.price gives (CPM, USD; 1.5 unless set): a load
 * fills when that beats the request's floor. Shown, the ad is the shared placeholder activity;
 * callbacks come on the main thread, as BidMachine's do.
 */
public final class InterstitialAd {

    public static final String PRICE_PROPERTY = "bidmachine.price";

    private static final Logger logger = Logger.getLogger("io.bidmachine");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SimpleInterstitialListener listener;
    private AuctionResult auctionResult;
    private boolean destroyed;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public InterstitialAd setListener(SimpleInterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    public void load(InterstitialRequest request) {
        double price = Double.parseDouble(System.getProperty(PRICE_PROPERTY, "1.5"));
        double floor = request.getPriceFloor();
        logger.info("BidMachine: interstitial request, floor " + floor + ", bid " + price);
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (price >= floor) {
                auctionResult = new AuctionResult(price, "bm-creative-" + Math.round(price * 100));
                listener.onAdLoaded(this);
            } else {
                listener.onAdLoadFailed(this, new BMError("No fill: no bid above the floor " + floor));
            }
        });
    }

    public void show() {
        logger.info("BidMachine: show interstitial");
        AdScreenActivity.show(context, "BidMachine", new AdScreenActivity.Listener() {
            @Override
            public void onShow() {
                if (listener != null) listener.onAdImpression(InterstitialAd.this);
            }

            @Override
            public void onClick() {
                if (listener != null) listener.onAdClicked(InterstitialAd.this);
            }

            @Override
            public void onClose() {
                if (listener != null) listener.onAdClosed(InterstitialAd.this, true);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
