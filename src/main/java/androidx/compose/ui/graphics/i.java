package androidx.compose.ui.graphics;

import android.media.MediaPlayer;

public final class i {
    public static void e(MediaPlayer mediaPlayer, long j) {
        // Mode 1 is SEEK_NEXT_SYNC. j is in milliseconds.
        mediaPlayer.seekTo(j, 1);
    }
}
