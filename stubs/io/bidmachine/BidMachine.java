package io.bidmachine;

import java.util.logging.Logger;

/**
 * Stand-in for the BidMachine SDK's entry point, which is not served here; ad services are not
 * rebuilt. Only the member the program calls (com.adjust.sdk.SwitchedSdkCallback's get, id 5; consent.sync.SyncCallbackAdapter's, kind 4): it logs the flag
 * and gives it back.
 */
public final class BidMachine {

    private BidMachine() {
    }

    public static Object provideFlag(Boolean flag) {
        return g(flag);
    }

    public static Object g(Boolean flag) {
        Logger.getLogger("io.bidmachine").info("BidMachine.g(" + flag + ")");
        return flag;
    }

    /** ads.callbacks.MultiFunction's kind 4: logs the id it is asked for and gives it back. */
    public static Object e(String id) {
        Logger.getLogger("io.bidmachine").info("BidMachine.e(" + id + ")");
        return id;
    }
}
