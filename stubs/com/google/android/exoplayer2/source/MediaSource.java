package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2's media source (not served here): only its period id is used. */
public interface MediaSource {

    /** Which period of the media an event is about. */
    final class MediaPeriodId {
    }
}
