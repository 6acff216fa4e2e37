package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.logging.Logger;

/**
 * Stand-in for Room's RoomDatabase (androidx.room), whose runtime is not in the build: only the
 * statics that j's, ActionDispatchCallback's and DispatchFunctionCallback's kind 0 call. They log
 * the call, as no Room database exists.
 */
public abstract class RoomDatabase {

    public static Object a(RoomDatabase database, SupportSQLiteDatabase db) {
        Logger.getLogger("androidx.room").info("RoomDatabase.a(" + database + ", " + db + ")");
        return null;
    }

    public static Object b(RoomDatabase database, SupportSQLiteDatabase db) {
        Logger.getLogger("androidx.room").info("RoomDatabase.b(" + database + ", " + db + ")");
        return null;
    }

    public static Object c(RoomDatabase database, DatabaseConfiguration configuration) {
        Logger.getLogger("androidx.room").info("RoomDatabase.c(" + database + ", " + configuration + ")");
        return null;
    }
}
