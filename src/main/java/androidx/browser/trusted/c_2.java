/*
 * Registers the given orientation receiver for the filter's broadcasts, passing flag value 4 to
 * the three-argument registerReceiver overload; d does nothing.
 */
package androidx.browser.trusted;

import android.content.Context;
import android.content.IntentFilter;

import com.smaato.sdk.richmedia.widget.OrientationBroadcastReceiver;

public final class c_2 {
    public static void d() {
    }

    public static void f(Context context, OrientationBroadcastReceiver orientationBroadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(orientationBroadcastReceiver, intentFilter, 4);
    }
}
