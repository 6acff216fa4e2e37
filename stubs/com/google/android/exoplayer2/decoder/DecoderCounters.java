package com.google.android.exoplayer2.decoder;

/** Stand-in for ExoPlayer 2's DecoderCounters (not served here): only its type is used. */
public final class DecoderCounters {
}
