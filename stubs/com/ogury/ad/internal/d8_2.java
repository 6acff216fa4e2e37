package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the members the program calls (ConsumptionIntervalEndAction's and
 * ConsentActivityAction's kind 0, ResultCallable's kind 2, d0_2's kind 1, e0_2's kind 1, f0_2's kind 2, app.banner.DispatchingFunction's kind 1, com.renlarix.sdk.h's kind 1, androidx.room.e's kind 2, f's kind 1): they log the call, as no Ogury ad exists here.
 */
public class d8_2 {

    public static Object h(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.h(" + ad + ")");
        return null;
    }

    public static Object n(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.n(" + ad + ")");
        return null;
    }

    public static Object b(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.b(" + ad + ")");
        return null;
    }

    public static Object m(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.m(" + ad + ")");
        return null;
    }

    public static Object s(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.s(" + ad + ")");
        return null;
    }

    public static Object p(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.p(" + ad + ")");
        return null;
    }

    public static Object d(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.d(" + ad + ")");
        return null;
    }

    public static Object f(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.f(" + ad + ")");
        return null;
    }

    public static Object q(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.q(" + ad + ")");
        return null;
    }

    public static Object r(d8_2 ad) {
        Logger.getLogger("com.ogury.ad").info("Ogury d8_2.r(" + ad + ")");
        return null;
    }
}
