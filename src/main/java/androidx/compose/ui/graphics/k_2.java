/*
 * Looks up the channel that j.c creates, and seeks a media player to an exact time.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.MediaPlayer;

public final class k_2 {
    public static NotificationChannel b(NotificationManager notificationManager) {
        // Null if that channel has not been created yet.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void g(MediaPlayer mediaPlayer, long j) {
        // SEEK_CLOSEST can land between sync frames. j is in milliseconds.
        mediaPlayer.seekTo(j, MediaPlayer.SEEK_CLOSEST);
    }
}
