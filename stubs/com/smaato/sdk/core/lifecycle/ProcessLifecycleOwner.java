package com.smaato.sdk.core.lifecycle;

import java.util.logging.Logger;

/** Stand-in for Smaato's process lifecycle owner (not served here): logs the deferred call on an owner it is handed. */
public class ProcessLifecycleOwner {

    public static void c(ProcessLifecycleOwner target) {
        Logger.getLogger("com.smaato.sdk").info("ProcessLifecycleOwner.c(" + target + ")");
    }
}
