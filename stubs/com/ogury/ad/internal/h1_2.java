package com.ogury.ad.internal;

/** Stand-in for an internal class of the Ogury ad SDK (not served here): runs the block it is handed. */
public class h1_2 {

    public static void a(h1_2 target, gv.a_2 block) {
        block.invoke();
    }
}
