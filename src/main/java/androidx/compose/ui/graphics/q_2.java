package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class q_2 {
    public static Intent a(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        // No broadcast permission is required. onReceive runs on handler, and flag 4 makes the
        // receiver not exported.
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 4);
    }

    public static void d(android.graphics.Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }
}
