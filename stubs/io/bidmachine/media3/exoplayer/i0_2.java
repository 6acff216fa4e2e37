package io.bidmachine.media3.exoplayer;

/** Stand-in for an obfuscated media3 internal of BidMachine: a player's playback info. */
public final class i0_2 {
}
