/*
 * Groups small static helpers: a fixed lookup from a position index, string joining and logging
 * shortcuts, a one-entry map builder, a millisecond conversion and a composer remember step. It
 * also holds two single-purpose interface methods. The static methods keep no state and work only
 * on their arguments. The instance methods let one object act both as a Function over y4_2 values
 * and as a Creator that rebuilds PlaybackParameters from a Bundle.
 */
package androidx.activity.compose;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import com.applovin.impl.o4_2;
import com.applovin.impl.y4_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.mbridge.msdk.foundation.tools.o0;

import coroutines.TaskScope;

import io.bidmachine.media3.common.util.Log;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class b_2 implements Function, Bundleable.Creator {
    /**
     * Maps positions 1 to 7 onto fixed int codes; for example position 4 returns 17 and position 7
     * returns 85. Any other position, including 0 or a negative value, reaches default, where
     * throw null raises a NullPointerException.
     */
    public static int a(int position) {
        switch (position) {
            case 1:
                return 51;
            case 2:
                return 49;
            case 3:
                return 53;
            case 4:
                return 17;
            case 5:
                return 83;
            case 6:
                return 81;
            case 7:
                return 85;
            default:
                throw null;
        }
    }

    /**
     * Builds a canceller over the given scope, records it as the composer's current remembered
     * value, then returns that same instance.
     */
    public static CompositionScopedCoroutineScopeCanceller b(TaskScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
        return compositionScopedCoroutineScopeCanceller;
    }

    /**
     * Converts the duration to milliseconds with the given unit before boxing it, so 2 with
     * TimeUnit.SECONDS is passed on as 2000L under the key.
     */
    public static o4_2 c(String key, long duration, TimeUnit timeUnit) {
        return o4_2.a(key, Long.valueOf(timeUnit.toMillis(duration)));
    }

    /**
     * Appends the four strings to the caller's builder in order and returns the builder's whole
     * contents, including any text it held before; the builder stays modified after the call.
     */
    public static String d(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * Returns a new mutable HashMap holding exactly one entry, so callers can add more entries
     * afterwards.
     */
    public static HashMap e(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Joins first and second with no separator and passes the result as the message, with the tag,
     * to o0.b.
     */
    public static void f(String first, String second, String tag) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        o0.b(tag, sb.toString());
    }

    /**
     * Joins the two strings as f does, but the message goes to the media3 Log warning level under
     * the tag.
     */
    public static void g(String first, String second, String tag) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        Log.w(tag, sb.toString());
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Casts the argument to y4_2, so passing any other type throws ClassCastException.
        return com.applovin.impl.sdk.ad.b_2.O((y4_2) obj);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle_2(Bundle bundle) {
        // Leaves the whole rebuild to PlaybackParameters.a with the given bundle.
        return PlaybackParameters.a(bundle);
    }
}
