package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.logging.Logger;

/** Stand-in for an ironSource SDK internal (not served here): logs the error it is told of. */
public final class kq {

    public static void b(kq target, IronSourceError error) {
        Logger.getLogger("com.ironsource").info("kq.b(" + target + ", " + error + ")");
    }
}
