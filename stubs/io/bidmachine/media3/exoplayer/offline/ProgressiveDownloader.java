package io.bidmachine.media3.exoplayer.offline;

/**
 * Stand-in for BidMachine's shaded media3 ProgressiveDownloader, which is not served here: a keeps
 * the last progress handed on (com.renlarix.sdk.mraid.b_2's onProgress).
 */
public class ProgressiveDownloader {

    public static long[] last;

    public static void a(ProgressiveDownloader downloader, long requestLength, long bytesCached, long newBytesCached) {
        last = new long[] {requestLength, bytesCached, newBytesCached};
    }
}
