// Stand-in for a Google Mobile Ads internal checksum listener (the Ads SDK is not served here), the
// type that the platform helper androidx.compose.ui.graphics.a0_2.b hands to PackageManager. It keeps the checksums.
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;
import java.util.List;

public class zzaxt implements PackageManager.OnChecksumsReadyListener {

    /** The checksums last delivered. */
    public List<ApkChecksum> checksums;

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
        this.checksums = checksums;
    }
}
