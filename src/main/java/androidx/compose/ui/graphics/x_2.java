/*
 * Sets a bitrate, in bits per second, on a track change event builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class x_2 {
    public static void b(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }
}
