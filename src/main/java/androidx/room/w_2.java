package androidx.room;

public final class w_2 implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    return androidx.room.TriggerBasedInvalidationTracker.d();
                case 1:
                    return com.ogury.ad.internal.a4_2.b();
                default:
                    // Any kind above 1 sets the static failure flag to true. Repeated calls leave
                    // it true, and the branch returns kotlin.Unit.INSTANCE.
                    com.lorrafen.consent2.unity.ConsentPlugin.hasFailed.set(true);
                    return kotlin.Unit.INSTANCE;
            }
        }

    }
