package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer 2's FlacStreamMetadata (not served): the stream's sample rate and length. */
public final class FlacStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The sample at timeUs, kept within the stream when its length is known. */
    public long getSampleNumber(long timeUs) {
        long sample = timeUs * sampleRate / 1_000_000L;
        return totalSamples > 0 ? Math.max(0, Math.min(sample, totalSamples - 1)) : sample;
    }
}
