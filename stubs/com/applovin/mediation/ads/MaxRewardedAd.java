/*
 * Calls go in this order: getInstance keeps one instance per ad unit and makes a new one when a
 * different activity asks, loadAd decides fill at call time, and showAd takes the loaded ad so
 * that isReady is false until the next load.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adscreen.AdScreenActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stand-in for AppLovin MAX's rewarded ad of one ad unit (one instance per unit). It fills a load
 * when the SDK was started with the ad unit, with an AppLovin ad whose revenue -Dapplovin.max.revenue
 * gives (USD per impression; 0.002 unless set), and fails it otherwise. Shown, the ad is the shared
 * placeholder activity, and the revenue listener hears what the impression paid; closed, it reports
 * the reward (1 coin), then that it is hidden. Callbacks come on the main thread, as MAX's do.
 */
public final class MaxRewardedAd {

    public static final String REVENUE_PROPERTY = "applovin.max.revenue";

    private static final Logger logger = Logger.getLogger("com.applovin.sdk");

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private Ad loaded;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null || ad.activity != activity) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        boolean served = sdk.isInitialized() && sdk.adUnitIds.contains(adUnitId);
        // The revenue comes from a system property here, not from an auction result as in the real
        // MAX SDK.
        double revenue = Double.parseDouble(System.getProperty(REVENUE_PROPERTY, "0.002"));
        logger.info("AppLovin MAX: load rewarded ad " + adUnitId + (served ? "" : " (not an ad unit the SDK was started with)"));
        main.post(() -> {
            if (listener == null) return;
            if (served) {
                loaded = new Ad(adUnitId, revenue);
                listener.onAdLoaded(loaded);
            } else {
                listener.onAdLoadFailed(adUnitId, new Error(204, "No fill for ad unit " + adUnitId));
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(Activity activity) {
        Ad ad = loaded;
        loaded = null;
        logger.info("AppLovin MAX: show rewarded ad " + adUnitId);
        AdScreenActivity.show(activity, "AppLovin MAX rewarded", new AdScreenActivity.Listener() {
            @Override
            public void onShow() {
                if (listener != null) listener.onAdDisplayed(ad);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            }

            @Override
            public void onClick() {
                if (listener != null) listener.onAdClicked(ad);
            }

            @Override
            public void onClose() {
                if (listener == null) return;
                logger.info("AppLovin MAX: user rewarded with 1 coin");
                listener.onUserRewarded(ad, new Reward());
                listener.onAdHidden(ad);
            }
        });
    }

    private static final class Ad implements MaxAd {
        private final String adUnitId;
        private final double revenue;

        Ad(String adUnitId, double revenue) {
            this.adUnitId = adUnitId;
            this.revenue = revenue;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public String getNetworkName() {
            // This stub always gives AppLovin, whereas the real SDK names the network that served
            // the ad.
            return "AppLovin";
        }

        @Override
        public double getRevenue() {
            return revenue;
        }

        @Override
        public String getCreativeId() {
            return "max-creative-" + adUnitId;
        }
    }

    private static final class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    private static final class Reward implements MaxReward {
    }
}
