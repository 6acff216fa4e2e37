package io.bidmachine.media3.exoplayer.drm;

import java.util.logging.Logger;

/** Stand-in for BidMachine's shaded media3 DRM session manager (not served here): only a nested helper. */
public class DefaultDrmSessionManager {

    /** Logs the deferred call on a session it is handed. */
    public static final class f {
        public static void a(DefaultDrmSession session) {
            Logger.getLogger("io.bidmachine").info("DefaultDrmSessionManager.f.a(" + session + ")");
        }
    }
}
