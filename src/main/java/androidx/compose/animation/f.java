/*
 * Adapts one object to several callback interfaces, forwarding each call to a static elsewhere.
 * The constructor integer is read only by fromBundle, where 6 decodes a percentage rating and any
 * other value decodes track information. The Graph request creator passes its four arguments
 * through unchanged, and the invalidation listener and constructor supplier take no input. The
 * static helpers remember a Compose box measure policy, join strings and record parse errors in a
 * caller's list.
 */
package androidx.compose.animation;

import android.net.UrlQuerySanitizer;
import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.vast.parser.ParseError;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.PercentageRating;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;
import java.util.List;

import org.json.JSONObject;

public final class f implements FacebookSdk.GraphRequestCreator, FeatureManager.Callback, Function, Bundleable.Creator, TrackSelector.InvalidationListener, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /** Selects which target the shared callback methods forward to. */
    public final int a;

    public f(int i) {
        this.a = i;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        AppEventsManager$start$1.m(enabled);
    }

    @Override // com.smaato.sdk.core.util.fi.Function
    public final Object apply(Object obj) {
        // Ignores the stored integer and always casts the argument to a URL query parameter pair.
        return TextUtils.b((UrlQuerySanitizer.ParameterValuePair) obj);
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Example: new f(6).fromBundle(b) returns PercentageRating.b(b), while new f(0), or any
        // value other than 6, returns Tracks.a(b).
        switch (this.a) {
            case 6:
                return PercentageRating.b(bundle);
            default:
                return Tracks.a(bundle);
        }
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    @Override // io.bidmachine.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    /**
     * The box policy is always aligned to the top-start corner. After it is remembered, a
     * replaceable group keyed by groupKey is opened and left open for the caller to end.
     */
    public static MeasurePolicy a(Alignment.Companion companion, boolean propagateMinConstraints, Composer composer, int changed, int groupKey) {
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), propagateMinConstraints, composer, changed);
        composer.startReplaceableGroup(groupKey);
        return rememberBoxMeasurePolicy;
    }

    /**
     * Example: (42, "id=", ";") gives "id=42;"; a null prefix throws NullPointerException in the
     * builder constructor.
     */
    public static String b(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String c(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Makes exc the cause of a new Exception carrying message, so the original stack trace
     * survives inside the ParseError added to list; an unmodifiable list would throw on add.
     */
    public static void d(String message, Exception exc, String field, List list) {
        list.add(ParseError.buildFrom(field, new Exception(message, exc)));
    }

    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public final GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject jSONObject, GraphRequest.Callback callback) {
        GraphRequest request;
        request = FacebookSdk.b(accessToken, graphPath, jSONObject, callback);
        return request;
    }
}
