package io.bidmachine.media3.extractor.mp4;

/** Stand-in for BidMachine's shaded media3 Track. */
public final class Track {
}
