/*
 * Resume point for the static NativeAdLoader.handleOrtbParsing. It stores the resumed value, marks
 * label, and re-enters with the owner, nulls and itself. Any outcome other than
 * COROUTINE_SUSPENDED is wrapped in a p_2.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.p_2;

@yu.e(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 175, m = "handleOrtbParsing-BWLJW6A")
public final class HandleOrtbParsingContinuation extends yu.c_2 {
    public Object bidData;

    public Object context;

    public Object parsedResult;

    public int label;

    public final NativeAdLoader owner;

    public HandleOrtbParsingContinuation(NativeAdLoader nativeAdLoader, yu.c_2 completion) {
        super(completion);
        owner = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The resumed value is kept in parsedResult; this class has no field named result.
        this.parsedResult = obj;
        this.label |= Integer.MIN_VALUE;
        Object d = NativeAdLoader.handleOrtbParsing(owner, null, null, null, this);
        return d == xu.a_2.COROUTINE_SUSPENDED ? d : new p_2(d);
    }
}
