/*
 * Resume point for NativeAdLoader.prepareAssets. It stores the resumed value, sets the sign bit of
 * label, and calls prepareAssets with null, 0 and itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@yu.e(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 286, m = "prepareAssets-8Mi8wO0")
public final class PrepareAssetsContinuation extends yu.c_2 {
    public int label;
    public final NativeAdLoader owner;
    public Object result;

    public PrepareAssetsContinuation(NativeAdLoader nativeAdLoader, yu.c_2 completion) {
        super(completion);
        this.owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The outcome goes back unwrapped, whether or not it is COROUTINE_SUSPENDED.
        return this.owner.prepareAssets(null, 0, this);
    }
}
