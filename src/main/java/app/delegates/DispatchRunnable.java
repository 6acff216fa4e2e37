/*
 * A Runnable whose kind, fixed at construction, selects one static call: kind 0 calls
 * ModelManager.c(), and any other value calls ga_2.a().
 */
package app.delegates;

import com.facebook.appevents.ml.ModelManager;
import com.inmobi.media.ga_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public DispatchRunnable(int i) {
        kind = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ModelManager.c();
                return;
            }
            // Every non-zero kind, including negative values, reaches this branch.
            default:
                ga_2.a();
                return;
        }
    }
}
