/*
 * Seeks a media player to the sync frame at or after the given time.
 */
package androidx.compose.ui.graphics;

import android.media.MediaPlayer;

public final class i {
    public static void e(MediaPlayer mediaPlayer, long j) {
        // j is in milliseconds.
        mediaPlayer.seekTo(j, MediaPlayer.SEEK_NEXT_SYNC);
    }
}
