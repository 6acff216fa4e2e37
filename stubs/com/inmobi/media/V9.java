package com.inmobi.media;

import functions.OneArgFunction;

/** Stand-in for an InMobi SDK internal (not served here): hands a value to a callback. */
public final class V9 {

    private V9() {
    }

    public static void a(OneArgFunction callback, U9 value) {
        callback.invoke(value);
    }
}
