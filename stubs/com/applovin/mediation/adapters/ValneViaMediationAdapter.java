package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.logging.Logger;

/**
 * Stand-in for AppLovin's MAX adapter of the ValneVia network (not served here); see
 * MediationAdapterBase. Only the member the program calls (BridgeListener's onUserEarnedReward):
 * it logs the reward.
 */
public class ValneViaMediationAdapter extends MediationAdapterBase {

    public ValneViaMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }

    public static void a(ValneViaMediationAdapter adapter, String adUnitId, RewardItem reward) {
        Logger.getLogger("com.applovin.mediation").info("ValneVia adapter reward " + reward.getType() + " x" + reward.getAmount() + " for " + adUnitId);
    }
}
