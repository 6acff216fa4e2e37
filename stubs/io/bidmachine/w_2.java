package io.bidmachine;

import io.bidmachine.utils.BMError;

/** Stand-in for an obfuscated BidMachine internal: b gives the error's message. */
public final class w_2 {
    public static Object b(BMError error) {
        return error == null ? null : error.getMessage();
    }
}
