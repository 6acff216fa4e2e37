package com.ogury.ad.internal;

/** Stand-in for an internal class of the Ogury ad SDK (not served here): runs the block it is handed. */
public class h1_2 {

    public static void a(h1_2 target, kotlin.jvm.functions.Function0 block) {
        block.invoke();
    }
}
