/*
 * A Function0 that chooses between two calls by id. An id of 0 runs
 * RenlaRixInterstitialAd.runDeferredCall on the receiver, with the argument cast to String. Any
 * other id passes the receiver and the argument to r8_2.a.
 */
package com.renlarix.sdk;

import com.ogury.ad.internal.n4_2;
import com.ogury.ad.internal.r8_2;

public final class DeferredInterstitialCall implements kotlin.jvm.functions.Function0 {

    public final int id;

    public final Object receiver;

    public final Object argument;

    public DeferredInterstitialCall(int i, Object obj, Object obj2) {
        this.id = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // The receiver and argument must match the casts for the chosen id, or invoke throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return RenlaRixInterstitialAd.runDeferredCall((RenlaRixInterstitialAd) this.receiver, (String) this.argument);
            default:
                return r8_2.a((r8_2) this.receiver, (n4_2) this.argument);
        }
    }
}
