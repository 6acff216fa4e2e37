package com.vungle.ads.internal.load;

import java.util.logging.Logger;

/** Stand-in for a callback of Vungle's ad loader (not served here): a failed metadata fetch goes to the loader. */
public final class DefaultAdLoader$fetchAdMetadata$1 {

    public static void a(DefaultAdLoader loader, Throwable error) {
        Logger.getLogger("com.vungle.ads").info("fetchAdMetadata failed: " + error);
        loader.error = error;
    }
}
