/*
 * Combines numeric, string and path helpers with one instance that serves several listener and
 * creator interfaces. The int field is fixed at construction and only affects the exoplayer2
 * fromBundle_2. There, 6 selects ExoPlaybackException and any other value selects
 * Player.PositionInfo; the other overrides ignore the field. The static methods keep no state.
 */
package androidx.browser.trusted;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.applovin.impl.y4_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.mbridge.msdk.foundation.tools.o0;

import java.util.List;

import net.pubnative.lite.sdk.analytics.ReportingEvent;

public final class h implements Function, Bundleable.Creator, TrackSelector.InvalidationListener, io.bidmachine.media3.common.Bundleable.Creator {
    public final int a;

    public h(int type) {
        this.a = type;
    }

    /**
     * Shifts, then scales, then re-bases: with value 10, offset 2, scale 3 and base 1 the result
     * is (10 - 2) * 3 + 1 = 25.
     */
    public static double a(double value, double offset, double scale, double base) {
        return ((value - offset) * scale) + base;
    }

    /**
     * Hashes the list by content, adds the offset and multiplies, letting int overflow wrap; an
     * empty list hashes to 1, so offset 0 and multiplier 31 give 31.
     */
    public static int b(List list, int offset, int multiplier) {
        return (list.hashCode() + offset) * multiplier;
    }

    /**
     * Starts a new path at (x, y) and draws one segment relative to that point, ending at (x + dx,
     * y + dy); callers can keep adding commands to the returned builder.
     */
    public static PathBuilder c(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * new StringBuilder(first) throws NullPointerException when first is null, while a null second
     * is appended as the text null.
     */
    public static String d(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Plain concatenation turns any null argument into the text null instead of failing.
     */
    public static String e(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static ReportingEvent f(String eventType) {
        ReportingEvent reportingEvent = new ReportingEvent();
        reportingEvent.setEventType(eventType);
        return reportingEvent;
    }

    /**
     * Joins the two strings and passes them under the tag to o0.a.
     */
    public static void g(String first, String second, String tag) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        o0.a(tag, sb.toString());
    }

    /**
     * Appends the prefix, the decimal form of value and the suffix to the caller's builder; it
     * returns nothing, so the caller reads the result from sb.
     */
    public static void h(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Casts to y4_2 before delegating, so any other argument type throws ClassCastException.
        return com.applovin.impl.sdk.ad.b_2.J((y4_2) obj);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle_2(Bundle bundle) {
        switch (this.a) {
            case 6:
                return ExoPlaybackException.a(bundle);
            default:
                return Player.PositionInfo.a(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // Ignores which selections changed and only calls the static DownloadHelper.d.
        DownloadHelper.d();
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public io.bidmachine.media3.common.Bundleable fromBundle(Bundle bundle) {
        // This Creator overload always builds the media3 ExoPlaybackException, whatever the type
        // field holds.
        return io.bidmachine.media3.exoplayer.ExoPlaybackException.a(bundle);
    }
}
