/*
 * Seeks a media player to the sync frame at or before the given time.
 */
package androidx.compose.ui.graphics;

import android.media.MediaPlayer;

public final class h {
    public static void d(MediaPlayer mediaPlayer, long j) {
        // j is in milliseconds.
        mediaPlayer.seekTo(j, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}
