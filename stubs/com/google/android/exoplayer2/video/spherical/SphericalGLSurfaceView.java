package com.google.android.exoplayer2.video.spherical;

import java.util.logging.Logger;

/**
 * Stand-in for ExoPlayer 2's spherical video view (not served here). Only the member the program
 * calls (app.ads.dispatch.ActionRunnable's kind 3): it logs the call.
 */
public class SphericalGLSurfaceView {

    public static void a(SphericalGLSurfaceView view) {
        Logger.getLogger("com.google.android.exoplayer2").info("ExoPlayer SphericalGLSurfaceView.a(" + view + ")");
    }
}
