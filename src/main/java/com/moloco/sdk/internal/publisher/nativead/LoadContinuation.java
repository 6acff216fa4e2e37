/*
 * Resume point for NativeAdLoader.load. It stores the resumed value in result, sets the sign bit
 * of label, and calls load with three nulls and itself. Any outcome other than COROUTINE_SUSPENDED
 * is wrapped in a p_2.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.p_2;

@yu.e(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 99, m = "load-BWLJW6A")
public final class LoadContinuation extends yu.c_2 {
    public int label;
    public final NativeAdLoader owner;
    public Object result;

    public LoadContinuation(NativeAdLoader nativeAdLoader, yu.c_2 completion) {
        super(completion);
        owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object g = owner.load(null, null, null, this);
        return g == xu.a_2.COROUTINE_SUSPENDED ? g : new p_2(g);
    }
}
