package com.amazon.aps.ads.util.adview;

import java.util.logging.Logger;

/**
 * Stand-in for one of the Amazon APS SDK's internal tasks, which is not served here; ad services
 * are not rebuilt. Only what the program builds (com.renlarix.sdk.b_2's kind 2 hands the crash
 * reporter's worker one): it logs what it was given when it runs.
 */
public class f implements Runnable {

    private final int kind;
    private final Object target;
    private final Object value;

    public f(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        Logger.getLogger("com.amazon.aps.ads").info("Amazon APS task " + kind + " on " + target + " with " + value);
    }
}
