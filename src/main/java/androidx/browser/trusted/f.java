/*
 * Wraps three platform calls: a notification channel created with importance 3, a dex class loader
 * that reads from a byte buffer under a parent loader, and receiver registration with flag value
 * 4.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class f {
    public static NotificationChannel b(String id, String name) {
        return new NotificationChannel(id, name, 3);
    }

    public static InMemoryDexClassLoader c(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static void d(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
