// Stand-in for Smaato's rich-media orientation receiver, the type that the platform helper
// androidx.browser.trusted.c_2 registers. It keeps the last broadcast it was handed.
package com.smaato.sdk.richmedia.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OrientationBroadcastReceiver extends BroadcastReceiver {

    /** The last broadcast received. */
    public Intent last;

    @Override
    public void onReceive(Context context, Intent intent) {
        last = intent;
    }
}
