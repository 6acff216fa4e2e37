/*
 * Starts a ContentInfo builder from clip data and a source value that the caller gives.
 */
package androidx.compose.ui.graphics;

import android.content.ClipData;
import android.view.ContentInfo;

public final class b_2 {
    public static ContentInfo.Builder e(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }
}
