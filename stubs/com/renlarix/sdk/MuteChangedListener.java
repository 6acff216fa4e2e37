package com.renlarix.sdk;

/** Stand-in for the RenlaRix SDK's mute listener, which is not served here. */
public interface MuteChangedListener {
    void onMutedChanged(boolean muted);
}
