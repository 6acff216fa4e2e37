/*
 * Runs one deferred call with two stored values, picked by kind: 0 through 12 each name one static
 * call, and every other value runs the default. Each branch casts target to the callee's first
 * parameter type and argument to its second. Whoever builds an instance must therefore pair kind
 * with values of exactly those types, and a mismatch surfaces only when run executes, as a
 * ClassCastException.
 */
package androidx.profileinstaller;

public final class e implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * Kind comes first here, unlike d_2, which takes the object before the int.
     */
    public e(int i, Object object, Object object2) {
        this.kind = i;
        this.target = object;
        this.argument = object2;
    }

        @Override // java.lang.Runnable
        public final void run() {
            switch (this.kind) {
                case 0:
                    androidx.profileinstaller.ProfileInstallerInitializer.a((androidx.profileinstaller.ProfileInstallerInitializer) this.target, (android.content.Context) this.argument);
                    return;
                case 1:
                    com.applovin.impl.j4_2.c((com.applovin.impl.j4_2) this.target, (com.applovin.impl.j4_2.b_2) this.argument);
                    return;
                case 2:
                    com.applovin.impl.mediation.c_2.a((com.applovin.impl.mediation.c_2) this.target, (com.applovin.impl.w2_2) this.argument);
                    return;
                case 3:
                    com.applovin.impl.sdk.j.j((com.applovin.impl.sdk.j) this.target, (com.applovin.sdk.AppLovinSdk.SdkInitializationListener) this.argument);
                    return;
                case 4:
                    // The target here is a billing client version value and the argument a
                    // Context, not an instance of the callee's class.
                    com.facebook.appevents.iap.InAppPurchaseAutoLogger.b((com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion) this.target, (android.content.Context) this.argument);
                    return;
                case 5:
                    com.google.android.exoplayer2.audio.DefaultAudioSink.a((android.media.AudioTrack) this.target, (com.google.android.exoplayer2.util.ConditionVariable) this.argument);
                    return;
                case 6:
                    com.ironsource.mq.c((com.ironsource.mq) this.target, (com.ironsource.mediationsdk.logger.IronSourceError) this.argument);
                    return;
                case 7:
                    // The callee sits on the nested class ur_2$a, while target and argument are
                    // mr_2 and ir_2.
                    com.ironsource.ur_2$a.b((com.ironsource.mr_2) this.target, (com.ironsource.ir_2) this.argument);
                    return;
                case 8:
                    com.renlarix.sdk.RenlaRixOmniAd.b((com.renlarix.sdk.RenlaRixOmniAd) this.target, (com.renlarix.sdk.RenlaRixOmniAd.Position) this.argument);
                    return;
                case 9:
                    com.ogury.ad.internal.v8_2.a((com.ogury.ad.internal.v8_2) this.target, (gv.l_2) this.argument);
                    return;
                case 10:
                    io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b_2) this.target, (com.google.android.gms.ads.LoadAdError) this.argument);
                    return;
                case 11:
                    // In this branch gv.l_2 is the target, but in case 9 it is the argument, so
                    // the two kinds need their values in opposite slots.
                    com.inmobi.media.Y9.a((gv.l_2) this.target, (com.inmobi.media.Y9) this.argument);
                    return;
                case 12:
                    com.inmobi.media.h2_2.a((com.inmobi.media.V1) this.target, (com.inmobi.media.N4) this.argument);
                    return;
                // Kind 13 and any value outside 0 to 12 reach this branch.
                default:
                    com.inmobi.media.rc_2.b((com.inmobi.media.rc_2) this.target, (com.inmobi.ads.InMobiAdRequestStatus) this.argument);
                    return;
            }
        }
}
