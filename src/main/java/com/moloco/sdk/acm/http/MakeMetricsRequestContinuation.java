/*
 * Resume point for PostMetricsRequestImpl.makeMetricsRequest. It records the resumed value in
 * result, sets the sign bit of label, and re-enters makeMetricsRequest with this object as the
 * continuation. A COROUTINE_SUSPENDED outcome is passed through, and any other outcome is wrapped
 * in a p_2.
 */
package com.moloco.sdk.acm.http;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.p_2;

import zs.w_2;

@yu.e(c = "com.moloco.sdk.acm.http.PostMetricsRequestImpl", f = "PostMetricsRequest.kt", l = {133, 82}, m = "makeMetricsRequest-BWLJW6A")
public final class MakeMetricsRequestContinuation extends yu.c_2 {
    public Object result;
    public w_2 savedState;
    public PostMetricsRequestImpl savedImpl;
    public int label;
    public final PostMetricsRequestImpl owner;

    public MakeMetricsRequestContinuation(PostMetricsRequestImpl impl, yu.c_2 completion) {
        super(completion);
        this.owner = impl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The arguments are 0 and two nulls, so only this object carries data into the call.
        Object outcome = this.owner.makeMetricsRequest(0, null, null, this);
        return outcome == xu.a_2.COROUTINE_SUSPENDED ? outcome : new p_2(outcome);
    }
}
