/*
 * Coroutine body that reports a failed ad load. It captures a PublisherCallback, an AdLoadError
 * and an OrtbResponse, and when run it calls onAdLoadFailed with that error and response, then
 * finishes with f0_2.a. create copies the three captured values into a new instance bound to a
 * fresh completion, and invoke runs that copy straight away. There is no suspension point, so one
 * invokeSuspend call does all the work.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;
import com.moloco.sdk.internal.publisher.PublisherCallback;

import gv.p_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qv.k0_2;

import ru.f0_2;

@yu.e(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader$fireAdLoadFailedEventOnUiThread$2", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class FireAdLoadFailedEventCoroutine extends yu.i implements p_2 {
    public final AdLoadError error;

    public final PublisherCallback publisher;

    public final OrtbResponse response;

    public FireAdLoadFailedEventCoroutine(PublisherCallback publisher, AdLoadError adLoadError, OrtbResponse ortbResponse, wu.e<? super FireAdLoadFailedEventCoroutine> completion) {
        super(2, (wu.e) completion);
        this.publisher = publisher;
        this.error = adLoadError;
        this.response = ortbResponse;
    }

    @Override
    @NotNull
    public final wu.e<f0_2> create(@Nullable Object value, @NotNull wu.e<?> completion) {
        AdLoadError adLoadError = this.error;
        OrtbResponse ortbResponse = this.response;
        // The captured values are shared with the copy, not duplicated, so the callback receives
        // the same error and response objects.
        return (wu.e<f0_2>) (wu.e) new FireAdLoadFailedEventCoroutine(this.publisher, adLoadError, ortbResponse, (wu.e<? super FireAdLoadFailedEventCoroutine>) (wu.e) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to k0_2, but create ignores it, so only the completion
        // differs between copies.
        return ((FireAdLoadFailedEventCoroutine) (Object) create((k0_2) obj, (wu.e) obj2)).invokeSuspend(f0_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ru.q_2.b(obj);
        this.publisher.onAdLoadFailed(this.error, this.response);
        return f0_2.a;
    }
}
