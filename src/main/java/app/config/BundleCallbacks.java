/*
 * Gathers several small callbacks that are selected by kind. A FeatureManager.Callback forwards
 * its boolean to one of two SDK statics, and two Bundleable creators rebuild media objects from a
 * Bundle. The class also holds static helpers for hashing, integer scaling and saving a string
 * preference.
 */
package app.config;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.audio.AudioAttributes;

import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.VideoSize;

public final class BundleCallbacks implements FeatureManager.Callback, Bundleable.Creator, io.bidmachine.media3.common.Bundleable.Creator {
    public final int kind;

    @Override
    public final void onCompleted(boolean z) {
        switch (this.kind) {
            // Kind 3 goes to FacebookSdk.g, and every other kind, 6 included, goes to
            // AppEventsManager$start$1.j.
            case 3:
                FacebookSdk.g(z);
                return;
            default:
                AppEventsManager$start$1.j(z);
                return;
        }
    }

    @Override
    public final Bundleable fromBundle_2(Bundle bundle) {
        return AudioAttributes.a(bundle);
    }

    @Override
    public final io.bidmachine.media3.common.Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            // Kind 6 rebuilds PlaybackParameters, and any other kind rebuilds VideoSize.
            case 6:
                return PlaybackParameters.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    public BundleCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * This adds the float's hash before multiplying, and wraps on int overflow. For example, value
     * 0.0f, hash 5 and multiplier 31 give (0 + 5) * 31 = 155.
     */
    public static int combineHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * This multiplies before it divides, and int division truncates toward zero. For example, 7,
     * 3, 2 and 1 give 21 / 2 + 1 = 11. A denominator of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so any
     * write failure is not reported here.
     */
    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
