package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.logging.Logger;

/**
 * Stand-in for Room's RoomConnectionManager (androidx.room), whose runtime is not in the build:
 * only the static that SwitchedFunctionCallback's kind 0 calls. It logs the call, as no Room
 * database exists.
 */
public class RoomConnectionManager {

    public static Object a(RoomConnectionManager manager, SupportSQLiteDatabase db) {
        Logger.getLogger("androidx.room").info("RoomConnectionManager.a(" + manager + ", " + db + ")");
        return null;
    }
}
