/*
 * Sets which notifications in a group alert, using the caller's mode.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;

public final class s_2 {
    public static void c(Notification.Builder builder, int i) {
        builder.setGroupAlertBehavior(i);
    }
}
