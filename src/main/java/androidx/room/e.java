/*
 * Supplies a value on demand from one stored target, picked by kind: 0, 1 and 2 return what their
 * static call returns, and every other value treats the target as a consent activity.
 */
package androidx.room;

public final class e implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;

    public e(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

        @Override
        public final Object invoke() {
            // Target is read into a local once, and each branch casts that local to its callee's
            // type.
            Object target = this.target;
            switch (this.kind) {
                case 0:
                    return androidx.room.InvalidationTracker.c((androidx.room.InvalidationTracker) target);
                case 1:
                    return com.renlarix.sdk.RenlaRixRewardedAd.c((com.renlarix.sdk.RenlaRixRewardedAd) target);
                case 2:
                    return com.ogury.ad.internal.d8_2.f((com.ogury.ad.internal.d8_2) target);
                // Kind 3, negative kinds and any larger value all land here.
                default:
                    com.lorrafen.consent2.ui.consent.ConsentActivity consentActivity = (com.lorrafen.consent2.ui.consent.ConsentActivity) target;
                    int i = com.lorrafen.consent2.ui.consent.ConsentActivity.NO_REQUEST;
                    // Called for its side effect. The branch then returns the shared kotlin.Unit.INSTANCE
                    // value instead of a computed result.
                    consentActivity.showBackground();
                    return kotlin.Unit.INSTANCE;
            }
        }
}
