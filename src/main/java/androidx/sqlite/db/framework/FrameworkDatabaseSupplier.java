/*
 * Stateless supplier: every invoke call forwards to FrameworkSQLiteDatabase.h() and returns its
 * result unchanged.
 */
package androidx.sqlite.db.framework;

import functions.NoArgFunction;

public final class FrameworkDatabaseSupplier implements NoArgFunction {
    @Override
    public final Object invoke() {
        return FrameworkSQLiteDatabase.h();
    }
}
