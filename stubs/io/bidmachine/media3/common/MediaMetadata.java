package io.bidmachine.media3.common;

/** Stand-in for BidMachine's shaded media3 MediaMetadata: only its type is used. */
public final class MediaMetadata {
}
