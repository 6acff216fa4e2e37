/*
 * Calls canShowBadge on a notification channel and drops the boolean result.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class a_2 {
    public static void d(NotificationChannel notificationChannel) {
        notificationChannel.canShowBadge();
    }
}
