package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adscreen.AdScreenActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Stand-in for Google Ad Manager's rewarded ad (the SDK is not served here). A load fills for any
 * ad unit it is given (each the program's price point), with a response id of its own; it fails
 * without one, and for the units that -Dgam.nofill names (comma-separated). Shown, the ad is the shared placeholder activity; closed, it hands the reward (1
 * coin) to the show's listener, then tells that it is dismissed. Callbacks come on the main thread.
 */
public final class RewardedAd {

    private static final Logger logger = Logger.getLogger("com.google.android.gms.ads");

    private static int responses;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        boolean noFill = Arrays.asList(System.getProperty("gam.nofill", "").split(",")).contains(adUnitId);
        logger.info("Google Ad Manager: load rewarded ad " + adUnitId + (noFill ? ": no fill" : ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit"));
            } else if (noFill) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                callback.onAdLoaded(new RewardedAd(adUnitId, new ResponseInfo("gam-response-" + (++responses))));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(1, "The ad was shown already"));
            }
            return;
        }
        shown = true;
        logger.info("Google Ad Manager: show rewarded ad " + adUnitId);
        AdScreenActivity.show(activity, "Google Ad Manager rewarded", new AdScreenActivity.Listener() {
            @Override
            public void onShow() {
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
            }

            @Override
            public void onClick() {
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdClicked();
            }

            @Override
            public void onClose() {
                rewardListener.onUserEarnedReward(new RewardItem("coin", 1));
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
