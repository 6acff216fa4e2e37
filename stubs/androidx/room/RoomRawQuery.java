package androidx.room;

import androidx.sqlite.SQLiteStatement;

import java.util.logging.Logger;

/**
 * Stand-in for Room's RoomRawQuery (androidx.room), whose runtime is not in the build: only the
 * members that l_2's and k_2's kind 0 call. It logs the call, as no Room database exists.
 */
public class RoomRawQuery {

    public static Object a(SQLiteStatement statement) {
        Logger.getLogger("androidx.room").info("RoomRawQuery.a(" + statement + ")");
        return null;
    }

    /** k_2's kind 0: hands [statement] to [binder]. */
    public static Object b(kotlin.jvm.functions.Function1<SQLiteStatement, kotlin.Unit> binder, SQLiteStatement statement) {
        Logger.getLogger("androidx.room").info("RoomRawQuery.b(" + statement + ")");
        binder.invoke(statement);
        return null;
    }
}
