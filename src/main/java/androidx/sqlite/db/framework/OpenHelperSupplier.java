/*
 * Supplies a value on demand from the owner object, chosen by kind: kind 0 passes the owner to
 * FrameworkSQLiteOpenHelper.a, and any other kind wraps a new LatState in a mutable state.
 */
package androidx.sqlite.db.framework;

import consent.LatProviderImpl;
import consent.LatState;

import flow.MutableStates;

import functions.NoArgFunction;

public final class OpenHelperSupplier implements NoArgFunction {
    public final int kind;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FrameworkSQLiteOpenHelper.a((FrameworkSQLiteOpenHelper) this.owner);
            default:
                // isEnabled() is read on each invoke, so every call builds a fresh state from the
                // provider's current setting, with the second flag fixed at true.
                return MutableStates.create(new LatState(((LatProviderImpl) this.owner).isEnabled(), true));
        }
    }

    public OpenHelperSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
