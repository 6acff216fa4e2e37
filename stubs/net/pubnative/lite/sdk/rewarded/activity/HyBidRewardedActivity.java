package net.pubnative.lite.sdk.rewarded.activity;

import java.util.logging.Logger;

/** Stand-in for HyBid's rewarded ad activity (not served here; ad services are not rebuilt): logs the close button. */
public class HyBidRewardedActivity {

    public void closeButtonClicked() {
        Logger.getLogger("net.pubnative.lite.sdk").info("HyBidRewardedActivity.closeButtonClicked(" + this + ")");
    }
}
