/*
 * Thin static wrappers over three Android framework calls, each forwarding its argument to one
 * platform method with fixed extra parameters.
 */
package androidx.work.impl.utils;

import android.app.ActivityManager;
import android.media.MediaParser;
import android.view.WindowInsetsController;

import java.util.List;

public class PlatformCompat {

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package name with pid 0 and maxNum 0 asks for exit records of every process of
        // the calling package, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void enableEagerTrackTypeExposure(MediaParser mediaParser) {
        mediaParser.setParameter(MediaParser.PARAMETER_EAGERLY_EXPOSE_TRACKTYPE, Boolean.TRUE);
    }

    public static void setSystemBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        // Only the light navigation bars bit is changed. Other bits of i have no effect.
        windowInsetsController.setSystemBarsAppearance(i, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
