/*
 * Adapts createMfxBidRequest to the four-argument r_2 shape by casting the arguments to String,
 * Integer, Integer and Boolean, in that order.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.mfx.MfxRequestAdKt;

import gv.r_2;

public final class MfxBidRequestFunction implements r_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return MfxRequestAdKt.createMfxBidRequest((String) obj, (Integer) obj2, (Integer) obj3, (Boolean) obj4);
    }
}
