package io.bidmachine.media3.datasource.cache;

/**
 * Stand-in for BidMachine's shaded media3 CacheWriter, which is not served here: only the progress
 * listener type the program implements (com.renlarix.sdk.mraid.b_2).
 */
public class CacheWriter {

    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
