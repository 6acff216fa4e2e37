package com.google.android.exoplayer2.analytics;

/** Stand-in for ExoPlayer 2's AnalyticsCollector (not served here): only its type is used. */
public interface AnalyticsCollector {
}
