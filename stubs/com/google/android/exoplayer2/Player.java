package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's Player (not served here): only its listener type is used. */
public interface Player {
    interface Listener {
    }
}
