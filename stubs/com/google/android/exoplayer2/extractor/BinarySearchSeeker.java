package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer 2's BinarySearchSeeker (not served): only its converter type is used. */
public final class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
