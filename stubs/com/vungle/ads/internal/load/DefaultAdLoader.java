package com.vungle.ads.internal.load;

/** Stand-in for Vungle's ad loader (not served here): it keeps the last error it was told of. */
public class DefaultAdLoader {
    public Throwable error;
}
