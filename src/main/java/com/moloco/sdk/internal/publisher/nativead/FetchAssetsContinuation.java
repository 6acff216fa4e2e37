/*
 * Resume point for NativeAdLoader.fetchAssets. It records the resumed value, sets the sign bit of
 * label, and calls the static fetchAssets with its owner, null, 0 and itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@yu.e(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 239, m = "fetchAssets-8Mi8wO0")
public final class FetchAssetsContinuation extends yu.c_2 {
    public int label;
    public String markup;
    public AcmResult acmResult;
    public final NativeAdLoader owner;
    public Object result;
    public NativeAdLoader savedLoader;

    public FetchAssetsContinuation(NativeAdLoader nativeAdLoader, yu.c_2 completion) {
        super(completion);
        this.owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike most resume points in this package, the outcome is returned unwrapped, whether or
        // not it is COROUTINE_SUSPENDED.
        return NativeAdLoader.fetchAssets(this.owner, null, 0, this);
    }
}
