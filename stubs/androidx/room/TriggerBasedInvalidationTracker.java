package androidx.room;

import androidx.sqlite.SQLiteStatement;

import java.util.logging.Logger;

/**
 * Stand-in for Room's TriggerBasedInvalidationTracker (androidx.room), whose runtime is not in the
 * build: only the members that w_2's and t_2's kind 0 call. They log the call, as no Room database
 * exists.
 */
public class TriggerBasedInvalidationTracker {

    public static Object d() {
        Logger.getLogger("androidx.room").info("TriggerBasedInvalidationTracker.d()");
        return null;
    }

    public static Object c(SQLiteStatement statement) {
        Logger.getLogger("androidx.room").info("TriggerBasedInvalidationTracker.c(" + statement + ")");
        return null;
    }
}
