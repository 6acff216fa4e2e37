/*
 * Supplies a value on demand and stores only kind: kinds 0 and 1 return their static call's
 * result, and any other kind returns a new ProvidedInstance on every call.
 */
package androidx.room;

public final class s_2 implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    return androidx.room.TriggerBasedInvalidationTracker.b();
                case 1:
                    return com.ogury.ad.internal.i8_2.b();
                default:
                    return new provided.ProvidedInstance();
            }
        }
}
