package io.bidmachine.media3.exoplayer.analytics;

/** Stand-in for BidMachine's shaded media3 PlayerId: only its type is used. */
public final class PlayerId {
}
