package io.bidmachine.media3.common;

/** Stand-in for BidMachine's copy of media3's VideoSize: the width and height it is given. */
public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
