/*
 * Runs one deferred step on a stored target: kind 0 returns what SharedSQLiteStatement.a returns,
 * and any other kind runs a consent update.
 */
package androidx.room;

public final class n_2 implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;

    public n_2(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    return androidx.room.SharedSQLiteStatement.a((androidx.room.SharedSQLiteStatement) this.target);
                default:
                    // Every kind other than 0 lands here, so target must then be a
                    // ConsentManagerImpl or the cast throws ClassCastException.
                    consent2.ConsentManagerImpl consentManagerImpl = (consent2.ConsentManagerImpl) this.target;
                    // Identification ids are refreshed only when the region came from the server.
                    // Otherwise the call just returns kotlin.Unit.INSTANCE.
                    if (consentManagerImpl.getRegionManager().getRegionSource() == region.RegionSource.SERVER) {
                        consentManagerImpl.updateIdentificationIds();
                    }
                    return kotlin.Unit.INSTANCE;
            }
        }

}
