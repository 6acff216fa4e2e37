package com.ironsource.sdk.controller;

import com.ironsource.qe_2;
import java.util.logging.Logger;

/**
 * Stand-in for an obfuscated ironSource controller (not served here). Only the member the program
 * calls (consent.callbacks.CallbackAdapter's a): j logs the event.
 */
public class v_2 {
    public static void j(v_2 controller, qe_2 event) {
        Logger.getLogger("com.ironsource").info("ironSource v_2.j(" + controller + ", " + event + ")");
    }
}
