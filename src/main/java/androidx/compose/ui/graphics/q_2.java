/*
 * Registers a not-exported receiver whose callbacks run on a given handler, and sets font
 * variation settings on a paint.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class q_2 {
    public static Intent a(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        // No broadcast permission is required, and onReceive runs on handler.
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void d(android.graphics.Paint paint, String str) {
        // An invalid settings string throws IllegalArgumentException, and the boolean result is
        // dropped.
        paint.setFontVariationSettings(str);
    }
}
