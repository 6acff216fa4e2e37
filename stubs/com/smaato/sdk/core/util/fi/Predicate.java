package com.smaato.sdk.core.util.fi;

/** Stand-in for Smaato's Predicate. */
public interface Predicate<T> {
    boolean test(T value);
}
