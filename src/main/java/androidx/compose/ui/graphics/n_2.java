/*
 * Wraps single platform calls for loading a font from assets, queueing job work and clipping a
 * canvas.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.res.AssetManager;
import android.graphics.RectF;
import android.graphics.Typeface;

public final class n_2 {
    public static Typeface.Builder b(AssetManager assetManager, String str) {
        return new Typeface.Builder(assetManager, str);
    }

    public static void e() {
    }

    public static void g(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        // A job with the same id has its JobInfo replaced, but work already queued for it stays.
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void h(android.graphics.Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
