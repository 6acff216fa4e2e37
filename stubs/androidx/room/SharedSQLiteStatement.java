package androidx.room;

import java.util.logging.Logger;

/**
 * Stand-in for Room's SharedSQLiteStatement (androidx.room), whose runtime is not in the build:
 * only the member that n_2's kind 0 calls. It logs the call, as no Room database exists.
 */
public class SharedSQLiteStatement {

    public static Object a(SharedSQLiteStatement statement) {
        Logger.getLogger("androidx.room").info("SharedSQLiteStatement.a(" + statement + ")");
        return null;
    }
}
