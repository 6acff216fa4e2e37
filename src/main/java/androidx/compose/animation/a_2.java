/*
 * Bundles several unrelated callback interfaces into one object whose instances differ only by the
 * integer given to the constructor. Each interface method hands its argument straight to a static
 * method elsewhere and returns that result. Only apply reads the integer. The static helpers below
 * build strings, log a joined message or compute an int expression, and none of them touch
 * instance state.
 */
package androidx.compose.animation;

import android.os.Bundle;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.ironsource.mediationsdk.logger.IronLog;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import em.w_2;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.utils.lazy.LazyValue;

import em.d_2;

public final class a_2 implements FeatureManager.Callback, Consumer, LazyValue, Bundleable.Creator, MediaCodecUtil.f, d_2, CheckedFunction {
    /** Selects which target the shared callback methods forward to. */
    public final int a;

    /**
     * The integer is stored unchecked, so any value is accepted; apply sends every value other
     * than 11 to its default branch.
     */
    public a_2(int i) {
        this.a = i;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // The feature flag result is passed on unchanged, and the stored integer plays no part.
        AppEventsManager$start$1.n(enabled);
    }

    /**
     * The argument is cast to the DRM event dispatcher, so an object of any other type throws
     * ClassCastException before any listener is notified.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public final Object apply(Object obj) {
        // Example: new a_2(11).apply(s) returns CompanionAdsParser.c(s), while new a_2(3).apply(s)
        // returns RegistryXmlParser.a(s); both branches cast the argument to String first.
        switch (this.a) {
            case 11:
                return CompanionAdsParser.c((String) obj);
            default:
                return RegistryXmlParser.a((String) obj);
        }
    }

    @Override // em.d_2
    public final Object b(w_2 componentContainer) {
        return FirebaseSessionsRegistrar.a(componentContainer);
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public final io.bidmachine.media3.common.Bundleable fromBundle(Bundle bundle) {
        return MediaItem.a(bundle);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        return AdRequest.c();
    }

    @Override // io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil.f
    public final int getScore(Object obj) {
        return MediaCodecUtil.c((MediaCodecInfo) obj);
    }

    /**
     * Uses plain int arithmetic, so large inputs wrap silently; e.g. (2, 3, 4, 1, 10) gives ((5 *
     * 4) + 1) * 10 = 210.
     */
    public static int a(int first, int second, int multiplier, int addend, int factor) {
        return ((first + second) * multiplier + addend) * factor;
    }

    public static String c(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Writes into the caller's builder, so the appended text stays there after the call; e.g. an
     * empty builder with 1.5f and '%' yields "1.5%".
     */
    public static String d(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The error is reported through component before the new builder is created, and getMessage
     * may return null.
     */
    public static StringBuilder e(Throwable error, com.mbridge.msdk.video.bt.component.a_2 component, Object target, String prefix) {
        component.a(target, error.getMessage());
        return new StringBuilder(prefix);
    }

    /**
     * A null first string throws NullPointerException from the StringBuilder constructor, while
     * later null parts become the text "null".
     */
    public static void f(String first, String second, String third, String fourth, IronLog ironLog) {
        ironLog.verbose(new StringBuilder(first).append(second).append(third).append(fourth).toString());
    }
}
