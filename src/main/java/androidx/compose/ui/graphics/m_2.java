/*
 * Static factories for notification channels, a bitmap, and a font builder from a file.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.io.File;

public final class m_2 {
    /**
     * Importance comes first here, unlike the constructor, which takes id, name, then importance.
     */
    public static NotificationChannel c(int i, String str, String str2) {
        return new NotificationChannel(str, str2, i);
    }

    public static NotificationChannel d(String str) {
        // The id matches the lookup in j.b.
        return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
    }

    public static Bitmap e(int i, int i2, Bitmap.Config config, boolean z, ColorSpace colorSpace) {
        // z is passed as the hasAlpha flag, and no display metrics are given.
        return Bitmap.createBitmap((DisplayMetrics) null, i, i2, config, z, colorSpace);
    }

    public static Typeface.Builder f(File file) {
        return new Typeface.Builder(file);
    }
}
