package com.renlarix.sdk.internal;

/** Stand-in for the RenlaRix SDK's internal callback (not served here): call hands on one value. */
public interface Callback<T> {
    void call(T value);
}
