/*
 * Resume point for NativeAdLoader.handleAssetsFetching. The resumed value goes into result, label
 * gets its sign bit set, and handleAssetsFetching is called again with three nulls, 0 and this
 * object, so the call reads its data from here. A COROUTINE_SUSPENDED outcome is returned as is,
 * and any other outcome is wrapped in a p_2.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.OrtbResponse;
import com.moloco.sdk.internal.publisher.PublisherCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.p_2;

@yu.e(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {189, 202, 209}, m = "handleAssetsFetching-yxL6bBk")
public final class HandleAssetsFetchingContinuation extends yu.c_2 {
    public int label;
    public final NativeAdLoader owner;
    public Object result;
    public OrtbResponse response;
    public Object state;
    public PublisherCallback publisher;

    public HandleAssetsFetchingContinuation(NativeAdLoader nativeAdLoader, yu.c_2 completion) {
        super(completion);
        owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object a = owner.handleAssetsFetching(null, null, null, 0, this);
        return a == xu.a_2.COROUTINE_SUSPENDED ? a : new p_2(a);
    }
}
