/*
 * Groups more one-call adapters; the int field picks the target only in apply. parse reads one
 * JSON object into a MemoryRegion, using bit flags for the two numeric fields and a null check for
 * name, and leaves uuid optional. create and fromBundle_2 each return one fixed value.
 */
package androidx.compose.foundation;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.compose.ui.unit.Dp;
import androidx.work.impl.model.WorkSpec;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.smaato.sdk.core.util.fi.FunctionUtils;

import components.ComponentContainer;
import components.ComponentFactory;
import components.ValueHolder;

import executor.DefaultExecutor;

import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import json.JsonReaderHelper;

import mapping.Mapper;

import report.MemoryRegion;
import report.TextEncoding;

public final class c_2 implements Function, Bundleable.Creator, ComponentFactory, Mapper, JsonReaderHelper.JsonParserCallback, com.smaato.sdk.core.util.fi.Function {
    /**
     * Read only by apply: 1 passes a List to WorkSpec.a, 4 passes a Track to Mp4Extractor.b, and
     * any other value goes to FunctionUtils.c.
     */
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    public static int c(float f, int i, int i2) {
        // Example: a Dp hash of 10, i = 2 and i2 = 31 give (10 + 2) * 31 = 372; large values wrap
        // on int overflow.
        return (Dp.hashCode_impl(f) + i) * i2;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        long size = 0;
        long baseAddress = 0;
        // Optional: stays null if no uuid key appears, and is then passed on as null.
        String uuidString = null;
        // Bit 0 is set once "baseAddress" has been read, bit 1 once "size" has been read.
        byte setFlags = 0;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    setFlags = (byte) (setFlags | 1);
                    continue;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "uuid":
                    // The Base64 text is decoded to bytes, then read as UTF-8; malformed Base64
                    // makes decode throw IllegalArgumentException.
                    uuidString = new String(Base64.decode(jsonReader.nextString(), 2), TextEncoding.UTF_8);
                    continue;
                case "size":
                    size = jsonReader.nextLong();
                    setFlags = (byte) (setFlags | 2);
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // 3 means bits 0 and 1 are both set; 0 is a valid address or size, so the flags, not the
        // values, show that a key was present.
        if (setFlags == 3 && name != null) {
            return new MemoryRegion(name, uuidString, baseAddress, size);
        }
        StringBuilder sb = new StringBuilder();
        // Missing names are listed in the order baseAddress, size, name, so reading only size
        // gives " baseAddress name".
        if ((setFlags & 1) == 0) {
            sb.append(" baseAddress");
        }
        if ((setFlags & 2) == 0) {
            sb.append(" size");
        }
        if (name == null) {
            sb.append(" name");
        }
        throw new IllegalStateException(a_2.g("Missing required properties:", sb));
    }

    @Override
    public Object apply(Object obj) {
        switch (this.a) {
            case 1:
                return WorkSpec.a((List) obj);
            case 4:
                return Mp4Extractor.b((Track) obj);
            default:
                return FunctionUtils.c(obj);
        }
    }

    /**
     * The token is ignored, and every call returns the same DefaultExecutor.INSTANCE.
     */
    @Override
    public Object create(ComponentContainer token) {
        ValueHolder<ScheduledExecutorService> executorHolder = ExecutorsRegistrar.a;
        return DefaultExecutor.INSTANCE;
    }

    @Override
    public Bundleable fromBundle_2(Bundle bundle) {
        return MediaItem.LiveConfiguration.a(bundle);
    }
}
