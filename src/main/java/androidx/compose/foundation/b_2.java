/*
 * Gathers unrelated one-call adapters in one class whose int field matters only to fromBundle_2.
 * The main logic is parse, which reads a JSON object key by key into a ThreadFrames, checks that
 * all three required fields were seen, and otherwise throws with the missing names. apply, create
 * and execute each forward their argument to one fixed call, and the static helpers stand alone.
 */
package androidx.compose.foundation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonReader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

import com.bytedance.sdk.component.adexpress.dynamic.eqN.Kg;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.Verification;

import components.ComponentContainer;
import components.ComponentFactory;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import json.JsonReaderHelper;

import report.ThreadFrames;

public final class b_2 implements Bundleable.Creator, BiFunction, ComponentFactory, Executable, JsonReaderHelper.JsonParserCallback {
    /**
     * Set once by the constructor and read only by fromBundle_2, where 3 picks the clipping
     * configuration and any other value picks ColorInfo.
     */
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    public static SkippableUpdater c(ComposeUiNode.Companion companion, Composer composer, ViewConfiguration configuration, Composer updaterComposer) {
        Updater.set_impl_2(composer, configuration, companion.getSetViewConfiguration());
        // The configuration is set on composer, but the returned updater wraps updaterComposer.
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(updaterComposer));
    }

    public static String d(File file, String prefix) {
        // Example: prefix "dir: " and file a/b give "dir: a/b".
        return new StringBuilder(prefix).append(file).toString();
    }

    public static boolean e(Kg kg, String matchedLabel) {
        // TextUtils.equals counts two nulls as equal, so if both are null the result is true.
        return TextUtils.equals(kg.eo().IL(), matchedLabel);
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // 0 is a valid importance, so a flag records that the key was read, not the value.
        int importance = 0;
        String name = null;
        List frames = null;
        // Bit 0 is set once "importance" has been read.
        byte setFlags = 0;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "importance":
                    importance = jsonReader.nextInt();
                    setFlags = (byte) (setFlags | 1);
                    continue;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "frames":
                    // Each frames key reads its list with a new
                    // androidx.compose.animation.core.a_2 element callback.
                    frames = JsonReaderHelper.readList(jsonReader, new androidx.compose.animation.core.a_2());
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    continue;
                default:
                    // Skips an unknown key together with its whole value, nested objects included.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // name and frames use null to mean not seen; a repeated key overwrites the earlier value,
        // so the last one wins.
        if (setFlags != 1 || name == null || frames == null) {
            // Missing names are added in a fixed order, each with a leading space, so missing name
            // and frames gives " name frames".
            StringBuilder sb = new StringBuilder();
            if (name == null) {
                sb.append(" name");
            }
            if ((setFlags & 1) == 0) {
                sb.append(" importance");
            }
            if (frames == null) {
                sb.append(" frames");
            }
            throw new IllegalStateException(a_2.g("Missing required properties:", sb));
        }
        return new ThreadFrames(name, importance, frames);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Both casts must match, or a ClassCastException is thrown.
        return VerificationResourceMapper.b((Verification) obj, (HashMap) obj2);
    }

    @Override
    public Object create(ComponentContainer token) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public void execute(Object obj) {
        ((AdProcessCallback) obj).processLoadSuccess();
    }

    @Override
    public Bundleable fromBundle_2(Bundle bundle) {
        switch (this.a) {
            // Only 3 is matched; every other value, negatives included, builds a ColorInfo.
            case 3:
                return MediaItem.ClippingConfiguration.a(bundle);
            default:
                return ColorInfo.a(bundle);
        }
    }
}
