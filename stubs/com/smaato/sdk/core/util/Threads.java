package com.smaato.sdk.core.util;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Smaato's thread helpers (not served here): runs a task, then marks it done and wakes who waits on the flag. */
public final class Threads {

    private Threads() {
    }

    public static void a(Runnable task, AtomicBoolean done) {
        try {
            task.run();
        } finally {
            synchronized (done) {
                done.set(true);
                done.notifyAll();
            }
        }
    }
}
