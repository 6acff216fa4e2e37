/*
 * Sets a video height, in pixels, on a track change event builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;

public final class z_2 {
    public static void c(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }
}
