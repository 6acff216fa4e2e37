package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2's description of loaded media (not served here): only its type is used. */
public final class MediaLoadData {
}
