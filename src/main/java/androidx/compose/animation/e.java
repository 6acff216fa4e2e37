/*
 * Gathers forwarding implementations of several callback interfaces into one class, and the
 * constructor integer chooses the target in the two multi-target methods. In apply, 4 handles a
 * URL query pair, 7 creates a new analytics collector, and any other value runs the tracking
 * parser on a String. In fromBundle, 5 decodes media metadata and any other value decodes track
 * selection parameters. The static helpers compute an int, open nested Compose groups, create a
 * synchronized map and append an exception message.
 */
package androidx.compose.animation;

import android.net.UrlQuerySanitizer;
import android.os.Bundle;

import androidx.compose.runtime.Composer;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class e implements FeatureManager.Callback, Function, Bundleable.Creator, tl.f, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, CheckedFunction {
    /** Selects which target the shared callback methods forward to. */
    public final int a;

    public e(int i) {
        this.a = i;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        AppEventsManager$start$1.o(enabled);
    }

    @Override // com.smaato.sdk.core.util.fi.Function
    public final Object apply(Object obj) {
        // Example: new e(7).apply(clock) returns a new collector on each call, while new
        // e(0).apply(s) casts s to String for TrackingParser.a; an argument of the wrong type
        // throws ClassCastException.
        switch (this.a) {
            case 4:
                return TextUtils.a((UrlQuerySanitizer.ParameterValuePair) obj);
            case 7:
                return new DefaultAnalyticsCollector((Clock) obj);
            default:
                return TrackingParser.a((String) obj);
        }
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Both methods read the same integer, so an instance built with 5 decodes MediaMetadata
        // here but sends apply input to the default String branch.
        switch (this.a) {
            case 5:
                return MediaMetadata.a(bundle);
            default:
                return TrackSelectionParameters.fromBundle(bundle);
        }
    }

    @Override // io.bidmachine.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    /**
     * Computes minuend - (first + second) * factor with int wrap on overflow; e.g. (2, 3, 4, 100)
     * gives 100 - 20 = 80.
     */
    public static int a(int first, int second, int factor, int minuend) {
        return minuend - ((first + second) * factor);
    }

    /**
     * Opens the outer group, then the inner one, and leaves both open, so the caller must end them
     * in reverse order after using the returned remembered value.
     */
    public static Object b(int outerKey, Composer composer, int innerKey) {
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }

    /**
     * Each call makes a new empty map whose single operations are synchronized, but iterating it
     * still requires the caller to lock on the map.
     */
    public static Map d() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static String c(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }
}
