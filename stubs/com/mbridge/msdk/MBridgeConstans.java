package com.mbridge.msdk;

/** Stand-in for Mintegral's SDK constants: the debug switch the program sets. */
public final class MBridgeConstans {

    public static boolean DEBUG;

    private MBridgeConstans() {
    }
}
