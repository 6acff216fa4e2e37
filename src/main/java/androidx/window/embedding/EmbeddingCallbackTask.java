/*
 * Packs a deferred call into a Runnable: the constructor stores a kind code with a target and an
 * argument, and run() casts both to the types that kind expects and passes them to one static
 * handler. Kinds 0 through 6 each have their own handler, and every other kind, negative values
 * included, goes to D1.z. Nothing is computed until run(), so a task can be built on one thread
 * and run on another, and a kind paired with the wrong objects only fails, with
 * ClassCastException, once run() executes.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.mediation.b_2;
import com.applovin.impl.sdk.j;
import com.applovin.impl.w2_2;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.D1;
import com.ironsource.adapters.custom.levelplayinmobi.LevelPlayInMobiCustomAdapter;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.gr_2;
import com.ironsource.mr_2;
import com.ironsource.ur_2;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2;

import java.util.ArrayList;

// Runs one of several deferred callbacks, picked by kind.
public final class EmbeddingCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EmbeddingCallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target, (ArrayList) this.argument);
                return;
            case 1:
                b_2.a((b_2) this.target, (w2_2) this.argument);
                return;
            case 2:
                j.b((j) this.target, (String) this.argument);
                return;
            case 3:
                PangleAdapter.g((PAGInterstitialAd) this.target, (Activity) this.argument);
                return;
            case 4:
                // Here the argument is passed first and the target second, the reverse of the
                // other cases.
                ur_2.d((gr_2) this.argument, (mr_2) this.target);
                return;
            case 5:
                LevelPlayInMobiCustomAdapter.a((Context) this.target, (String) this.argument);
                return;
            case 6:
                c_2.b_2.a((c_2.b_2) this.target, (AdManagerInterstitialAd) this.argument);
                return;
            default:
                D1.z((D1) this.target, (AdMetaInfo) this.argument);
                return;
        }
    }
}
