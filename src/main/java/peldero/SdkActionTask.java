/*
 * Runnable making one argument-free static call chosen by kind: kind 0 calls InMobiSdk.b, and any
 * other kind calls AnalyticsUserIDStore.a. Kind is its only state, so two tasks of the same kind
 * behave the same.
 */
package peldero;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.inmobi.sdk.InMobiSdk;

public final class SdkActionTask implements Runnable {
    public final int kind;

    public SdkActionTask(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InMobiSdk.b();
                return;
            default:
                AnalyticsUserIDStore.a();
                return;
        }
    }
}
