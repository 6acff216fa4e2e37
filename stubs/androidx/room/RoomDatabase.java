package androidx.room;

import java.util.logging.Logger;

/**
 * Stand-in for Room's RoomDatabase (androidx.room), whose runtime is not in the build: only the
 * static that ActionDispatchCallback's kind 0 calls. It logs the call, as no Room database exists.
 */
public class RoomDatabase {

    public static Object c(RoomDatabase database, DatabaseConfiguration configuration) {
        Logger.getLogger("androidx.room").info("RoomDatabase.c(" + database + ", " + configuration + ")");
        return null;
    }
}
