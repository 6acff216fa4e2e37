package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2's description of loaded media (not served here): its data type. */
public final class MediaLoadData {
    public final int dataType;

    public MediaLoadData(int dataType) {
        this.dataType = dataType;
    }
}
