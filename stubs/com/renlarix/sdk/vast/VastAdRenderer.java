package com.renlarix.sdk.vast;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's VAST ad renderer, which is not served here; ad services are not
 * rebuilt. Only the member the program calls (app.ads.dispatch.ActionRunnable's kind 5): it logs
 * the call.
 */
public class VastAdRenderer {

    public static void f(VastAdRenderer renderer) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix VastAdRenderer.f(" + renderer + ")");
    }

    /** Told of a mute change (consent.callbacks.CallbackAdapter's onMutedChanged): logs it. */
    public static void c(VastAdRenderer renderer, boolean muted) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix VastAdRenderer.c(" + renderer + ", " + muted + ")");
    }

    /** Told of a fullscreen change (DelegatingCallback's onFullscreenChanged): logs it. */
    public static void g(VastAdRenderer renderer, boolean fullscreen) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix VastAdRenderer.g(" + renderer + ", " + fullscreen + ")");
    }
}
