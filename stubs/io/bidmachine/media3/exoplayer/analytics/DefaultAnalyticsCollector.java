/*
 * Each method only stores its arguments in last, replacing whatever the previous call stored.
 */
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.MediaMetadata;

/** Stand-in for BidMachine's shaded media3 DefaultAnalyticsCollector: F keeps the last event handed on. */
public final class DefaultAnalyticsCollector {
    public static Object[] last;

    public static void U(AnalyticsListener.EventTime time, AnalyticsListener listener) {
        last = new Object[] {time, listener};
    }

    public static void F(AnalyticsListener.EventTime time, AnalyticsListener listener) {
        last = new Object[] {time, listener};
    }

    public static void a0(AnalyticsListener.EventTime time, AnalyticsListener listener) {
        last = new Object[] {time, listener};
    }

    public static void g0(AnalyticsListener.EventTime time, MediaMetadata metadata, AnalyticsListener listener) {
        last = new Object[] {time, metadata, listener};
    }
}
