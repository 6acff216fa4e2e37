package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the members the program calls (androidx.room.w_2's kind 1, u_2's and v_2's other kinds): it logs the call,
 * as no Ogury ad exists here.
 */
public class a4_2 {

    public static Object b() {
        Logger.getLogger("com.ogury.ad").info("Ogury a4_2.b()");
        return null;
    }

    public static Object a() {
        Logger.getLogger("com.ogury.ad").info("Ogury a4_2.a()");
        return null;
    }

    public static Object c() {
        Logger.getLogger("com.ogury.ad").info("Ogury a4_2.c()");
        return null;
    }
}
