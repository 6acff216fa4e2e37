package io.bidmachine;

import android.content.Context;

/** Stand-in for an obfuscated BidMachine internal: d keeps the context it is handed. */
public final class y_2 {
    public static Context last;

    public static void d(Context context) {
        last = context;
    }
}
