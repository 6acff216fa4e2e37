/*
 * Wraps platform calls for notification channels, a job service binder and a media seek.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

public final class j {
    public static NotificationChannel b(NotificationManager notificationManager) {
        // Null until a channel with this id exists; m_2.d creates one.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel c(String str) {
        // The id is fixed and k_2.b looks it up; only the shown name comes from str.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static IBinder e(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static void g(MediaPlayer mediaPlayer, long j) {
        mediaPlayer.seekTo(j, 2);
    }
}
