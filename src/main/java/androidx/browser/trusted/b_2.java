/*
 * Holds two platform helpers: copying an AudioFocusRequest into a new editable Builder, and
 * returning a fixed thirty-minute Duration.
 */
package androidx.browser.trusted;

import android.media.AudioFocusRequest;

import java.time.Duration;

public final class b_2 {
    public static AudioFocusRequest.Builder b(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static Duration e() {
        return Duration.ofMinutes(30L);
    }
}
