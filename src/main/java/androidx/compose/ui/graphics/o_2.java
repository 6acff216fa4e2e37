/*
 * Builds a job work item from an intent and a font builder from a file descriptor, and turns on
 * unbuffered I/O detection in a StrictMode thread policy builder.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;

import java.io.FileDescriptor;

public final class o_2 {
    public static JobWorkItem a(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static Typeface.Builder d(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void h(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
