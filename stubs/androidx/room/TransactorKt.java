package androidx.room;

import androidx.sqlite.SQLiteStatement;

import java.util.logging.Logger;

/**
 * Stand-in for Room's TransactorKt (androidx.room), whose runtime is not in the build: only the
 * member that p_2's kind 0 calls. It logs the call, as no Room database exists.
 */
public class TransactorKt {

    public static Object a(SQLiteStatement statement) {
        Logger.getLogger("androidx.room").info("TransactorKt.a(" + statement + ")");
        return null;
    }
}
