package io.bidmachine.media3.exoplayer.analytics;

/** Stand-in for BidMachine's shaded media3 AnalyticsListener: only its types are used. */
public interface AnalyticsListener {
    final class EventTime {
    }
}
