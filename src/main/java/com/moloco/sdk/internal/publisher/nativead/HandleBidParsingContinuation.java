/*
 * Resume point for the static NativeAdLoader.handleBidParsing. After the resumed value is stored
 * and label is marked, it calls handleBidParsing with the owner, three nulls and this object.
 * Suspension passes through, and other outcomes are wrapped in a p_2.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmResult;
import com.moloco.sdk.internal.publisher.PublisherCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.p_2;

@yu.e(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {143, 159}, m = "handleBidParsing-BWLJW6A")
public final class HandleBidParsingContinuation extends yu.c_2 {
    public Object bidResponse;
    public AcmResult bidRequest;
    public int label;
    public final NativeAdLoader owner;
    public Object result;
    public PublisherCallback publisher;

    public HandleBidParsingContinuation(NativeAdLoader nativeAdLoader, yu.c_2 completion) {
        super(completion);
        owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Example: a label of 1 becomes Integer.MIN_VALUE + 1, so the low bits still read 1 while
        // the sign bit flags re-entry.
        this.label |= Integer.MIN_VALUE;
        Object c = NativeAdLoader.handleBidParsing(owner, null, null, null, this);
        return c == xu.a_2.COROUTINE_SUSPENDED ? c : new p_2(c);
    }
}
