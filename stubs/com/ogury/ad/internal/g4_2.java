package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the members the program calls (androidx.room.l_2's kind 1, m_2's kind 2): it logs the call,
 * as no Ogury ad exists here.
 */
public class g4_2 {

    public static Object a(g4_2 target, org.json.JSONArray value) {
        Logger.getLogger("com.ogury.ad").info("Ogury g4_2.a(" + target + ", " + value + ")");
        return null;
    }

    public static Object a(d9_2 value) {
        Logger.getLogger("com.ogury.ad").info("Ogury g4_2.a(" + value + ")");
        return null;
    }
}
