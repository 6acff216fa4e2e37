/*
 * Holds a single shared g0_2, read once from a1_2.c when the class initializes and exposed as
 * dispatcher.
 */
package com.moloco.sdk.internal.bidtoken;

import org.jetbrains.annotations.NotNull;

import qv.a1_2;
import qv.g0_2;

public final class BidTokenDefaults {
    @NotNull
    public static final g0_2 dispatcher;

    static {
        g0_2 value = a1_2.c;
        dispatcher = value;
    }
}
