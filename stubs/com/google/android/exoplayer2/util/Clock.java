package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer 2's Clock (not served here): only its type is used. */
public interface Clock {
}
