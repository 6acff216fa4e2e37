package io.bidmachine.nativead.view;

import android.app.Activity;
import java.util.logging.Logger;

/**
 * Stand-in for BidMachine's native video player screen (not served here). Only the member the
 * program calls (consent.callbacks.CallbackAdapter's default get): a logs the call.
 */
public class VideoPlayerActivity extends Activity {
    public static Object a(VideoPlayerActivity activity) {
        Logger.getLogger("io.bidmachine").info("BidMachine VideoPlayerActivity.a(" + activity + ")");
        return null;
    }
}
