package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.logging.Logger;

/**
 * Stand-in for AppLovin's MAX adapter of the Google network (not served here); see
 * MediationAdapterBase. Only the member the program calls (ConfigFetcher's onUserEarnedReward):
 * it logs the reward.
 */
public class GoogleMediationAdapter extends MediationAdapterBase {

    public GoogleMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }

    public static void a(GoogleMediationAdapter adapter, String adUnitId, RewardItem reward) {
        Logger.getLogger("com.applovin.mediation").info("Google adapter reward " + reward.getType() + " x" + reward.getAmount() + " for " + adUnitId);
    }
}
