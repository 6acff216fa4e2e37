/*
 * Invokable that picks one of four calls by a and returns its result; 3 and every other value land
 * on the default branch.
 */
package com.applovin.mediation.adapters;

import com.renlarix.sdk.RenlaRixOmniAd;
import com.ogury.ad.internal.d8_2;

import app.admob.AdMobNetwork;

import function.Invokable;

// Produces the value selected by {@code a} from the captured target.
public final class f0_2 implements Invokable {
    
    public final int a;
    
    public final Object b;

    
    public f0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    
    @Override
    public final Object invoke() {
        switch(a) {
            case 0: return VungleMediationAdapterS.superOnDestroy((VungleMediationAdapterS)b);
            case 1: return RenlaRixOmniAd.f((RenlaRixOmniAd)b);
            case 2: return d8_2.r((d8_2)b);
            // Result of getWaterfallNetwork on the captured AdMobNetwork; any selector outside 0
            // to 2 reaches here.
            default: return ((AdMobNetwork)b).getWaterfallNetwork();
        }
    }
}
