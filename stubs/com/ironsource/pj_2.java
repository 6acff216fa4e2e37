package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

/** Stand-in for an ironSource SDK internal (not served here): tells a start listener that the start succeeded. */
public final class pj_2 {

    private pj_2() {
    }

    public static void c(InitListener listener) {
        listener.onInitSuccess();
    }
}
