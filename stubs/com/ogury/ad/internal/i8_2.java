package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the members the program calls (androidx.room.q_2's and s_2's Ogury kinds): they
 * log the call, as no Ogury ad exists here.
 */
public class i8_2 {

    public static Object a() {
        Logger.getLogger("com.ogury.ad").info("Ogury i8_2.a()");
        return null;
    }

    public static Object b() {
        Logger.getLogger("com.ogury.ad").info("Ogury i8_2.b()");
        return null;
    }
}
