/*
 * Supplies a value on demand and stores only kind: kind 0 returns
 * TriggerBasedInvalidationTracker.e(), and any other kind returns i8_2.a().
 */
package androidx.room;

public final class q_2 implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    return androidx.room.TriggerBasedInvalidationTracker.e();
                default:
                    return com.ogury.ad.internal.i8_2.a();
            }
        }

}
