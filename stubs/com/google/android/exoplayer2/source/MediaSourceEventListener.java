package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2's listener of media source events (not served here): the change of the
 * format played downstream, handed to each listener by a dispatcher that knows its window.
 */
public interface MediaSourceEventListener {

    void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    /** Hands events of one window to listeners. */
    final class EventDispatcher {
        public final int windowIndex;

        public EventDispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        public static void d(EventDispatcher dispatcher, MediaSourceEventListener listener, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, mediaPeriodId, mediaLoadData);
        }
    }
}
