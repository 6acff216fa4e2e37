/*
 * Resume point for PostMetricsRequestImpl.execute. It stores the value it is resumed with, marks
 * label, and calls execute again with null arguments and itself, so the call takes its state from
 * this object. Any outcome other than COROUTINE_SUSPENDED is wrapped in a p_2.
 */
package com.moloco.sdk.acm.http;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.p_2;

@yu.e(c = "com.moloco.sdk.acm.http.PostMetricsRequestImpl", f = "PostMetricsRequest.kt", l = 54, m = "execute-0E7RQCE")
public final class ExecuteContinuation extends yu.c_2 {
    public int label;
    public final PostMetricsRequestImpl owner;
    public Object result;

    public ExecuteContinuation(PostMetricsRequestImpl impl, yu.c_2 completion) {
        super(completion);
        this.owner = impl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit but keeps the low bits. For example, a
        // label of 2 becomes Integer.MIN_VALUE + 2, and its low bits still read 2.
        this.label |= Integer.MIN_VALUE;
        Object v = this.owner.execute(null, null, this);
        return v == xu.a_2.COROUTINE_SUSPENDED ? v : new p_2(v);
    }
}
