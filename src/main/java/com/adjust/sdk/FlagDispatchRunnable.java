/*
 * Bundles an action code, a target and a boolean into a Runnable so the call can be posted and run
 * later. run casts the target to ActivityHandler for code 0 and to N3 for every other code.
 */
package com.adjust.sdk;

import com.inmobi.media.N3;

public final class FlagDispatchRunnable implements Runnable {
    public final int action;
    public final boolean flag;
    public final Object target;

    public FlagDispatchRunnable(int action, Object target, boolean flag) {
        this.action = action;
        this.target = target;
        this.flag = flag;
    }

    // Runs the deferred call selected by action, passing the flag along.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ActivityHandler.a((ActivityHandler) this.target, this.flag);
                return;
            }
            default: {
                // Any code other than 0 lands here, and null is always passed as the middle
                // argument.
                N3.a((N3) this.target, null, this.flag);
                return;
            }
        }
    }
}
