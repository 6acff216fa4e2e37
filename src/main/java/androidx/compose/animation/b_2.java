/*
 * Implements many single-method callback interfaces on one object, forwarding each call to a
 * static target and returning its result. The constructor integer matters only in apply. There, 4
 * and 5 each send the cast argument to a different static, and any other value builds a new
 * analytics collector around a Clock. The static helpers compute a hash-based integer and a
 * protobuf size sum, run a Compose node update step, and assemble strings for logging.
 */
package androidx.compose.animation;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u2_2;
import com.applovin.impl.y4_2;
import com.applovin.mediation.MaxAdFormat;
import com.explorestack.protobuf.CodedOutputStream;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Consumer;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.ironsource.mediationsdk.logger.IronLog;
import com.mbridge.msdk.foundation.tools.o0;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import em.w_2;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;

import em.d_2;

public final class b_2 implements Function, FeatureManager.Callback, tl.f, Bundleable.Creator, Consumer, IInvocationCallbackInvoker, io.bidmachine.media3.common.Bundleable.Creator, MediaCodecUtil.f, d_2 {
    /** Selects which target the shared callback methods forward to. */
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // Forwards the feature flag result unchanged and ignores the stored integer.
        AppEventsManager$start$1.c(enabled);
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    /**
     * Serves the exoplayer2 creator interface, while fromBundle below serves the media3 one, so
     * each kind of Bundle is decoded by its own target.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle_2(Bundle bundle) {
        return ThumbRating.b(bundle);
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public final io.bidmachine.media3.common.Bundleable fromBundle(Bundle bundle) {
        return MediaItem.AdsConfiguration.a(bundle);
    }

    @Override // io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil.f
    public final int getScore(Object obj) {
        return MediaCodecUtil.a((MediaCodecInfo) obj);
    }

    /**
     * Hands the invocation to SharedInstances.a without inspecting it.
     */
    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Example: new b_2(4) routes a y4_2 argument to AppLovinNativeAdImpl.u, new b_2(5) routes
        // it to u2_2.t, and any other value, e.g. 0, treats the argument as a Clock and returns a
        // fresh DefaultAnalyticsCollector on each call.
        switch (this.a) {
            case 4:
                return AppLovinNativeAdImpl.u((y4_2) obj);
            case 5:
                return u2_2.t((y4_2) obj);
            default:
                return new DefaultAnalyticsCollector((Clock) obj);
        }
    }

    @Override // em.d_2
    public final Object b(w_2 componentContainer) {
        return FirebaseSessionsRegistrar.b(componentContainer);
    }

    /**
     * Adds addend to the color's hash, then multiplies by factor, with int overflow wrapping; e.g.
     * hash 7, addend 0 and factor 31 give 217.
     */
    public static int c(long color, int addend, int factor) {
        return (Color.hashCode_impl(color) + addend) * factor;
    }

    /**
     * The varint length of an int without a field tag is 1 to 5 bytes, with negative values taking
     * 5. For example, 300 takes 2 bytes, so (300, 1, 4, 0) gives 7.
     */
    public static int a(int value, int first, int second, int third) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    /**
     * Order matters here. The view configuration is first set on the node through composer.
     * Reusing is then enabled on reusingComposer. Only after that is updaterComposer wrapped in a
     * SkippableUpdater that the caller keeps using.
     */
    public static SkippableUpdater d(ComposeUiNode.Companion companion, Composer composer, ViewConfiguration viewConfiguration, Composer reusingComposer, Composer updaterComposer) {
        Updater.set_impl_2(composer, viewConfiguration, companion.getSetViewConfiguration());
        reusingComposer.enableReusing();
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(updaterComposer));
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; e.g. (3, "a", "b",
     * "c", "d") holds "abc3d".
     */
    public static StringBuilder e(int value, String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(value).append(fourth);
    }

    public static void f(MaxAdFormat maxAdFormat, StringBuilder sb, String suffix) {
        sb.append(maxAdFormat.getLabel());
        sb.append(suffix);
    }

    /**
     * The message is appended to the caller's builder before the whole text is passed with tag to
     * o0.a, and a null message appends the text "null".
     */
    public static void g(String tag, StringBuilder sb, Throwable error) {
        sb.append(error.getMessage());
        o0.a(tag, sb.toString());
    }

    /**
     * Changes the caller's builder before logging it at verbose level, so the suffix stays in sb
     * afterwards.
     */
    public static void h(StringBuilder sb, String suffix, IronLog ironLog) {
        sb.append(suffix);
        ironLog.verbose(sb.toString());
    }
}
