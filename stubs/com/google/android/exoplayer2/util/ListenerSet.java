package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer 2's ListenerSet (not served here): only its event type is used. */
public final class ListenerSet {

    public interface Event<T> {
        void invoke(T listener);
    }
}
