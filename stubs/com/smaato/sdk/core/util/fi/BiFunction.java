package com.smaato.sdk.core.util.fi;

/** Stand-in for the Smaato SDK's two-argument function interface. */
public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
