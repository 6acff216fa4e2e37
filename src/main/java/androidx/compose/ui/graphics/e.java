/*
 * Builds a notification channel with a fixed id and name; the caller picks its importance.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class e {
    public static NotificationChannel a(int i) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", i);
    }
}
