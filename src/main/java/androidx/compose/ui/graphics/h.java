package androidx.compose.ui.graphics;

import android.media.MediaPlayer;

public final class h {
    public static void d(MediaPlayer mediaPlayer, long j) {
        // Mode 0 is SEEK_PREVIOUS_SYNC. j is in milliseconds.
        mediaPlayer.seekTo(j, 0);
    }
}
