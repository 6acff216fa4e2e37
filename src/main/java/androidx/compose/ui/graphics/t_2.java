/*
 * Wraps platform calls to colorize a notification, make a job wait for enough battery, and give up
 * audio focus.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class t_2 {
    public static void c(Notification.Builder builder) {
        builder.setColorized(true);
    }

    public static void d(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void e(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // Pass the same request that was used to gain focus; the int result is dropped.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
