package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adscreen.AdScreenActivity;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Stand-in for Pangle's rewarded ad (Pangle's SDK is not served here). A load fills for any
 * placement id it is given (each the program's price point) and fails without one (code 40006)
 * and for the ids that -Dpangle.nofill names (comma-separated; code 20001).
 * Shown, the ad is the shared placeholder activity; closed, it reports the reward (1 coin), then
 * that it is dismissed. Callbacks come on the main thread.
 */
public final class PAGRewardedAd {

    private static final Logger logger = Logger.getLogger("com.bytedance.sdk");

    private final String placementId;
    private PAGRewardedAdInteractionListener listener;

    private PAGRewardedAd(String placementId) {
        this.placementId = placementId;
    }

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        boolean noFill = Arrays.asList(System.getProperty("pangle.nofill", "").split(",")).contains(placementId);
        logger.info("Pangle: load rewarded ad " + placementId + (noFill ? ": no fill" : ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(40006, "Invalid placement id");
            } else if (noFill) {
                listener.onError(20001, "No fill");
            } else {
                listener.onAdLoaded(new PAGRewardedAd(placementId));
            }
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        logger.info("Pangle: show rewarded ad " + placementId);
        AdScreenActivity.show(activity, "Pangle rewarded", new AdScreenActivity.Listener() {
            @Override
            public void onShow() {
                if (listener != null) listener.onAdShowed();
            }

            @Override
            public void onClick() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onClose() {
                if (listener == null) return;
                listener.onUserEarnedReward(new PAGRewardItem(1, "coin"));
                listener.onAdDismissed();
            }
        });
    }
}
