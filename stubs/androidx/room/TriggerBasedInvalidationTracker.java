package androidx.room;

import androidx.sqlite.SQLiteStatement;

import java.util.logging.Logger;

/**
 * Stand-in for Room's TriggerBasedInvalidationTracker (androidx.room), whose runtime is not in the
 * build: only the members that the kind 0 of w_2, t_2, q_2, s_2, u_2 and v_2 call. They log the call, as no Room database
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

    public static Object a() {
        Logger.getLogger("androidx.room").info("TriggerBasedInvalidationTracker.a()");
        return null;
    }

    public static Object b() {
        Logger.getLogger("androidx.room").info("TriggerBasedInvalidationTracker.b()");
        return null;
    }

    public static Object e() {
        Logger.getLogger("androidx.room").info("TriggerBasedInvalidationTracker.e()");
        return null;
    }

    public static Object f() {
        Logger.getLogger("androidx.room").info("TriggerBasedInvalidationTracker.f()");
        return null;
    }
}
