package io.bidmachine.media3.ui;

import java.util.logging.Logger;

/**
 * Stand-in for BidMachine's shaded media3 player controls, which are not served here. Only the
 * member the program calls (app.ads.dispatch.ActionRunnable's kind 7): it logs the call.
 */
public class PlayerControlView {

    public static void a(PlayerControlView view) {
        Logger.getLogger("io.bidmachine").info("BidMachine PlayerControlView.a(" + view + ")");
    }
}
