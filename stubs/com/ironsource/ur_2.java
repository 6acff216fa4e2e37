package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for a LevelPlay SDK internal (not served here): hands a load error to its listener. */
public final class ur_2 {

    private ur_2() {
    }

    public static void b(mr_2 listener, IronSourceError error) {
        listener.error = error;
    }
}
