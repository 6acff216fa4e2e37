package com.smaato.sdk.video.fi;

/** Stand-in for Smaato's video NonNullConsumer (not served here): a step that takes a value. */
public interface NonNullConsumer<T> {
    void accept(T value);
}
