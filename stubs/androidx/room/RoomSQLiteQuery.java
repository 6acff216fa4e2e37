package androidx.room;

import androidx.sqlite.SQLiteStatement;

import java.util.logging.Logger;

/**
 * Stand-in for Room's RoomSQLiteQuery (androidx.room), whose runtime is not in the build: only the
 * member that m_2's kind 0 calls. It logs the call, as no Room database exists.
 */
public class RoomSQLiteQuery {

    public static Object a(RoomSQLiteQuery query, SQLiteStatement statement) {
        Logger.getLogger("androidx.room").info("RoomSQLiteQuery.a(" + query + ", " + statement + ")");
        return null;
    }
}
