/*
 * Requests checksums for a package with a numeric type mask, and sets a video width on a track
 * change event builder.
 */
package androidx.compose.ui.graphics;

import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;

import com.google.android.gms.internal.ads.zzatu;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class y_2 {
    public static void b(PackageManager packageManager, String str, ArrayList arrayList, zzatu listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The outcome reaches listener asynchronously, and the list is passed as the trusted
        // installers.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void c(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }
}
