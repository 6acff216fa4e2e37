/*
 * Runs one deferred call on a stored target, chosen by kind: 0 through 7 each name one static
 * call, and any other value falls to the default. Each branch casts the target to its callee's
 * type and passes it as the sole argument.
 */
package androidx.profileinstaller;

public final class d_2 implements Runnable {

    public final int kind;

    public final Object target;

    /**
     * Takes the target first and kind second, so callers must keep that order.
     */
    public d_2(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

        @Override // java.lang.Runnable
        public final void run() {
            switch (this.kind) {
                case 0:
                    androidx.profileinstaller.ProfileInstallerInitializer.c((android.content.Context) this.target);
                    return;
                case 1:
                    com.facebook.appevents.AppEventQueue.b((com.facebook.appevents.FlushReason) this.target);
                    return;
                case 2:
                    com.ironsource.fd_2.M((com.ironsource.fd_2) this.target);
                    return;
                case 3:
                    com.renlarix.sdk.RenlaRixOmniAd.g((com.renlarix.sdk.RenlaRixOmniAd) this.target);
                    return;
                case 4:
                    com.vungle.ads.internal.presenter.MRAIDPresenter.g((com.vungle.ads.internal.presenter.MRAIDPresenter) this.target);
                    return;
                case 5:
                    io.bidmachine.rendering.internal.view.f.g((io.bidmachine.rendering.internal.view.f) this.target);
                    return;
                case 6:
                    net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity.d((net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity) this.target);
                    return;
                case 7:
                    // Here the target is a JSONObject rather than an instance of the callee's
                    // class.
                    com.inmobi.media.K9.b((org.json.JSONObject) this.target);
                    return;
                // Kind 8 and any value outside 0 to 7 land here, so the target must then be an
                // rc_2 or the cast throws.
                default:
                    com.inmobi.media.rc_2.a((com.inmobi.media.rc_2) this.target);
                    return;
            }
        }
}
