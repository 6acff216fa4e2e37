package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;

/** Stand-in for ExoPlayer 2's player (not served here): only its builder's collector supplier. */
public interface ExoPlayer {
    final class Builder {
        /** The builder's analytics collector for a clock: the collector it was given. */
        public static AnalyticsCollector t(AnalyticsCollector collector, Clock clock) {
            return collector;
        }
    }
}
