package io.bidmachine.media3.common;

/** Stand-in for BidMachine's copy of media3's VideoSize: only its type is used. */
public final class VideoSize {
}
