/*
 * Sets whether a job must wait for enough free storage; d_2.c always passes true.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;

public final class u_2 {
    public static void e(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }
}
