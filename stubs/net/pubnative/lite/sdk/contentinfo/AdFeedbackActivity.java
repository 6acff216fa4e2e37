package net.pubnative.lite.sdk.contentinfo;

import android.app.Activity;
import java.util.logging.Logger;

/**
 * Stand-in for HyBid's ad feedback screen (not served here). Only the member the program calls
 * (consent.callbacks.CallbackAdapter's onExpandFailed): a logs the call.
 */
public class AdFeedbackActivity extends Activity {
    public static void a(AdFeedbackActivity activity) {
        Logger.getLogger("net.pubnative.lite.sdk").info("HyBid AdFeedbackActivity.a(" + activity + ")");
    }
}
