package com.renlarix.videoplayer.controller;

/** Stand-in for the RenlaRix SDK's video player fullscreen listener, which is not served here. */
public interface FullscreenChangedListener {
    void onFullscreenChanged(boolean fullscreen);
}
