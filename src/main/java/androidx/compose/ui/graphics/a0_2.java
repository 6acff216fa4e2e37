/*
 * Two platform wrappers: one asks the package manager for whole-file SHA-256 checksums of a
 * package, and the other sets a channel count on a track change event builder.
 */
package androidx.compose.ui.graphics;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;

import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class a0_2 {
    /**
     * Passes includeSplits false, and the list holds the trusted installer certificates.
     */
    public static void b(PackageManager packageManager, String str, ArrayList arrayList, zzaxt listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Results reach listener later, not through a return value.
        packageManager.requestChecksums(str, false, Checksum.TYPE_WHOLE_SHA256, arrayList, listener);
    }

    public static void c(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }
}
