package androidx.room;

import java.util.logging.Logger;

/**
 * Stand-in for Room's InvalidationTracker (androidx.room), whose runtime is not in the build: only
 * the members that ResultCallable's kind 1, e's and f's kind 0 call. It logs the call, as no Room database exists.
 */
public class InvalidationTracker {

    public static Object a(InvalidationTracker tracker) {
        Logger.getLogger("androidx.room").info("InvalidationTracker.a(" + tracker + ")");
        return null;
    }

    public static Object b(InvalidationTracker tracker) {
        Logger.getLogger("androidx.room").info("InvalidationTracker.b(" + tracker + ")");
        return null;
    }

    public static Object c(InvalidationTracker tracker) {
        Logger.getLogger("androidx.room").info("InvalidationTracker.c(" + tracker + ")");
        return null;
    }
}
