/*
 * Packs one of five static calls and its two arguments into a Runnable for later execution; the
 * constructor only stores values, and run does all the casting and dispatch.
 */
package com.applovin.adview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.smaato.sdk.nativead.repository.NativeAdRepository;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2;

// Runs the deferred call selected by {@code a} with the captured target and argument.
public final class a_2 implements Runnable {
    
    /**
     * Selector: 0 to 3 each pick one call, and every other value, negative ones included, runs the
     * default branch.
     */
    public final int a;
    
    public final Object b;
    
    public final Object c;
    
    
    public a_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }
    
    @Override
    public final void run() {
        // Casts happen here, so a selector that does not match b or c fails with
        // ClassCastException when run executes, not at construction.
        switch(a) {
            case 0: AppLovinFullscreenActivity.b((AppLovinFullscreenActivity)b, (Long)c); break;
            case 1: RenlaRixRewardedAd.b((RenlaRixRewardedAd)b, (RenlaRixRewardedAd.Listener)c); break;
            case 2: NativeAdRepository.t((ImageView)b, (Bitmap)c); break;
            case 3: d_2.b_2.a((d_2.b_2)b, (RewardedAd)c); break;
            default: LevelPlayNativeAd.f((LevelPlayNativeAd)b, (AdInfo)c); break;
        }
    }
}
