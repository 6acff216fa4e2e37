package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Stand-in for ExoPlayer 2's DefaultAnalyticsCollector (not served here). Only the member the
 * program calls (com.applovin.mediation.adapters.ConfigFetcher's invoke): p keeps the last call.
 */
public final class DefaultAnalyticsCollector {

    public static Object[] last;

    public static void p(AnalyticsListener.EventTime time, DecoderCounters counters, AnalyticsListener listener) {
        last = new Object[] {time, counters, listener};
    }

    /** consent.callbacks.CallbackAdapter's default invoke: j keeps the last call. */
    public static void j(AnalyticsListener.EventTime time, AnalyticsListener listener) {
        last = new Object[] {time, listener};
    }

    /** ads.analytics.stability.CallbackAdapter's kind 1: l0 keeps the last call. */
    public static void l0(AnalyticsListener.EventTime time, AnalyticsListener listener) {
        last = new Object[] {time, listener};
    }
}
