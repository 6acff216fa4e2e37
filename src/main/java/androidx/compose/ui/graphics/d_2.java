/*
 * Looks up a notification channel by a fixed id, and marks a job as needing enough free storage.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;

public final class d_2 {
    public static NotificationChannel a(NotificationManager notificationManager) {
        // Returns null when no channel has this id; e.a builds one with the same id.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void c(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }
}
