package com.google.android.exoplayer2.analytics;

/** Stand-in for ExoPlayer 2's AnalyticsListener (not served here): only its types are used. */
public interface AnalyticsListener {

    final class EventTime {
    }
}
