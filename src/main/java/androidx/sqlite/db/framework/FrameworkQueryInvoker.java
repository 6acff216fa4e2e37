/*
 * Adapts a four-argument callback to FrameworkSQLiteDatabase.i, adding the SupportSQLiteQuery
 * captured at construction as the first argument.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import functions.FourArgFunction;

public final class FrameworkQueryInvoker implements FourArgFunction {
    public final SupportSQLiteQuery query;

    public FrameworkQueryInvoker(SupportSQLiteQuery supportSQLiteQuery) {
        this.query = supportSQLiteQuery;
    }

    @Override
    public final Object invoke(Object database, Object driver, Object table, Object sqlQuery) {
        // The arguments are cast by position to database, cursor driver, table name and SQLite
        // query, so passing them in another order throws ClassCastException here.
        return FrameworkSQLiteDatabase.i(this.query, (SQLiteDatabase) database, (SQLiteCursorDriver) driver, (String) table, (SQLiteQuery) sqlQuery);
    }
}
