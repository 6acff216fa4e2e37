/*
 * A Function0 whose id decides what invoke builds from the receiver. An id of 0 defers to
 * MraidAdRenderer.lazyValue. An id of 1 returns an m1_2 from o1_2.b(1, 2). An id of 2 creates an
 * OkHttp Cache, and an id of 3 returns an iterator. Any other id invokes a b2.l_2 and casts the
 * result to xa.k_2. The receiver's type must match the id, or the cast fails.
 */
package com.renlarix.sdk.mraid;

import android.content.Context;

import ee.d_2;
import ee.l_2;

import java.io.File;

import okhttp3.Cache;

import tv.c1_2;
import tv.g1_2;
import tv.i;
import tv.k_2;
import tv.m1_2;
import tv.o1_2;

public final class MraidDeferredCall implements kotlin.jvm.functions.Function0 {

    public final int id;

    public final Object receiver;

    public MraidDeferredCall(Object obj, int i) {
        this.id = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return MraidAdRenderer.lazyValue((MraidAdRenderer) this.receiver);
            case 1: {
                // The m1_2 returned at the end is also given to an ee.b_2 bound to g1_2's emit
                // method. c1_2 pairs that ee.b_2 with the receiver's f_3 value, wrapped in ee.c_2
                // and d_2, before k_2.p runs.
                m1_2 flow = o1_2.b(1, 2);
                l_2 owner = (l_2) this.receiver;
                i source = (i) owner.f_3.getValue();
                ee.c_2 mapped = new ee.c_2(source);
                d_2 transformed = new d_2(mapped, owner);
                ee.b_2 emitter = new ee.b_2(2, flow, g1_2.class, "emit",
                        "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                k_2.p(new c1_2(emitter, transformed), yd.a_2.b);
                return flow;
            }
            case 2:
                // The cache lives in a "modules-web" folder under getCacheDir(), with a limit of
                // 1048576 bytes, which is 1024 × 1024.
                return new Cache(new File(((Context) this.receiver).getCacheDir(), "modules-web"), 1048576);
            case 3:
                return ((Iterable) this.receiver).iterator();
            default:
                return (xa.k_2) ((b2.l_2) this.receiver).invoke();
        }
    }
}
