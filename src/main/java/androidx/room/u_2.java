/*
 * Supplies a value on demand and stores only kind: kind 0 returns
 * TriggerBasedInvalidationTracker.a(), and any other kind returns a4_2.c().
 */
package androidx.room;

public final class u_2 implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public u_2(int kind) {
        this.kind = kind;
    }

        @Override
        public final Object invoke() {
            switch (kind) {
                case 0:
                    return androidx.room.TriggerBasedInvalidationTracker.a();
                default:
                    return com.ogury.ad.internal.a4_2.c();
            }
        }

}
