package io.bidmachine.media3.common;

/** Stand-in for BidMachine's shaded media3 FlagSet (not served here): only its type is used. */
public final class FlagSet {
}
