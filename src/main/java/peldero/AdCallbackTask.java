/*
 * Deferred callback runner keyed by kind: construction stores a target and an argument, and run()
 * casts them for the chosen kind and invokes one handler. Kinds 0 to 7 have their own cases, and
 * every other kind runs V9.a. Case 3 is handled inline and sends a count to Unity, while case 7
 * hands the argument to PendingResult.deliver without a cast. A kind paired with the wrong objects
 * throws ClassCastException only when run() executes.
 */
package peldero;

import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.w2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.lorrafen.unity.UnityMessageTarget;
import com.google.android.gms.ads.LoadAdError;
import com.inmobi.media.U9;
import com.inmobi.media.V9;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.du_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mr_2;
import com.ironsource.ur_2;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.player.UnityPlayer;

import functions.OneArgFunction;

import pending.PendingResult;

import zendesk.support.RequestUpdates;

// Runs one of several deferred callbacks, picked by kind.
public final class AdCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdCallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InMobiSdk.c((SdkInitializationListener) this.target, (String) this.argument);
                return;
            case 1:
                l2_2.f((AppLovinAdVideoPlaybackListener) this.target, (AppLovinAd) this.argument);
                return;
            case 2:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) this.target, (w2_2) this.argument);
                return;
            case 3:
                // Counts the distinct keys in the request updates map; for example, a map with
                // three keys gives a size of 3, which is sent as the string "3".
                int size = ((RequestUpdates) this.target).getRequestUpdates().keySet().size();
                UnityMessageTarget messageTarget = (UnityMessageTarget) this.argument;
                // UnitySendMessage takes only strings, so the count is turned into text before it
                // is sent to the object and method named by the message target.
                UnityPlayer.UnitySendMessage(messageTarget.objectName, messageTarget.methodName, Integer.toString(size));
                return;
            case 4:
                du_2.c((TestSuiteActivity) this.target, (LevelPlayBannerAdView) this.argument);
                return;
            case 5:
                ur_2.b((mr_2) this.target, (IronSourceError) this.argument);
                return;
            case 6:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2) this.target, (LoadAdError) this.argument);
                return;
            case 7:
                PendingResult.deliver((PendingResult) this.target, this.argument);
                return;
            default:
                // The default case also receives negative and out-of-range kinds.
                V9.a((OneArgFunction) this.target, (U9) this.argument);
                return;
        }
    }
}
