package io.bidmachine.utils;

/** Stand-in for BidMachine's ThrowableRunnable: a task that may throw. */
public interface ThrowableRunnable {
    void run() throws Throwable;
}
