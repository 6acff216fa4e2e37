/*
 * Runs one deferred call with two stored values, chosen by kind: 0 through 7 each name one static
 * call, and every other value runs the default. Each branch casts target and argument, in that
 * order, to its callee's parameter types, so a wrong pairing fails only when run executes.
 */
package androidx.room;

public final class o_2 implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public o_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

        @Override // java.lang.Runnable
        public final void run() {
            switch (kind) {
                case 0:
                    // Both the work and its executor are stored here: target is the Runnable and
                    // argument the TransactionExecutor.
                    androidx.room.TransactionExecutor.a((Runnable) target, (androidx.room.TransactionExecutor) argument);
                    return;
                case 1:
                    com.applovin.impl.l2_2.o((com.applovin.sdk.AppLovinBidTokenCollectionListener) target, (java.lang.String) argument);
                    return;
                case 2:
                    com.applovin.impl.sdk.q_2.c((com.applovin.impl.sdk.q_2) target, (java.lang.String) argument);
                    return;
                case 3:
                    com.ironsource.kq.b((com.ironsource.kq) target, (com.ironsource.mediationsdk.logger.IronSourceError) argument);
                    return;
                case 4:
                    // Target is again a plain Runnable, paired this time with the same
                    // AtomicBoolean object the creator passed in, so changes made by either side
                    // are visible to the other.
                    com.smaato.sdk.core.util.Threads.a((java.lang.Runnable) target, (java.util.concurrent.atomic.AtomicBoolean) argument);
                    return;
                case 5:
                    com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1.a((com.vungle.ads.internal.load.DefaultAdLoader) target, (java.lang.Throwable) argument);
                    return;
                case 6:
                    com.ogury.ad.internal.h1_2.a((com.ogury.ad.internal.h1_2) target, (kotlin.jvm.functions.Function0) argument);
                    return;
                case 7:
                    io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b_2) target, (com.google.android.gms.ads.rewarded.RewardedAd) argument);
                    return;
                default:
                    // Kind 8 and any value outside 0 to 7 reach this branch.
                    com.inmobi.media.E0.c((com.inmobi.media.E0) target, (com.inmobi.media.ya_2) argument);
                    return;
            }
        }
}
