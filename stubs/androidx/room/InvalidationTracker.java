package androidx.room;

import java.util.logging.Logger;

/**
 * Stand-in for Room's InvalidationTracker (androidx.room), whose runtime is not in the build: only
 * the member that ResultCallable's kind 1 calls. It logs the call, as no Room database exists.
 */
public class InvalidationTracker {

    public static Object a(InvalidationTracker tracker) {
        Logger.getLogger("androidx.room").info("InvalidationTracker.a(" + tracker + ")");
        return null;
    }
}
