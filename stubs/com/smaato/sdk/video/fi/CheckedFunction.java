package com.smaato.sdk.video.fi;

/** Stand-in for Smaato's video CheckedFunction (not served here): a step that maps a value and may throw. */
public interface CheckedFunction<T, R> {
    R apply(T value) throws Exception;
}
