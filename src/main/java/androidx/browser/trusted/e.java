/*
 * Sets the notification channel id on the given builder in place.
 */
package androidx.browser.trusted;

import android.app.Notification;

public final class e {
    public static void b(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }
}
