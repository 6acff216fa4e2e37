package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.logging.Logger;

/**
 * Stand-in for Room's RoomDatabase (androidx.room), whose runtime is not in the build: only the
 * member that j's kind 0 calls. It logs the call, as no Room database exists.
 */
public class RoomDatabase {

    public static Object a(RoomDatabase database, SupportSQLiteDatabase db) {
        Logger.getLogger("androidx.room").info("RoomDatabase.a(" + database + ", " + db + ")");
        return null;
    }
}
