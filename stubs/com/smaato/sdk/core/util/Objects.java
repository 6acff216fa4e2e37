package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

/** Stand-in for Smaato's null helpers (not served here): a value goes to the consumer only when there is one. */
public final class Objects {

    private Objects() {
    }

    public static <T> void onNotNull(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
