package com.smaato.sdk.rewarded.model.csm;

import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;

/**
 * Stand-in for Smaato's rewarded CSM ad loader (not served here). Only the member the program
 * calls (com.renlarix.sdk.mraid.a_2's test, mode 1): whether the event is of the named network.
 */
public final class RewardedCsmAdLoader {

    private RewardedCsmAdLoader() {
    }

    public static boolean a(String networkName, SMARewardedNetworkEvent event) {
        return networkName.equals(event.networkName);
    }
}
