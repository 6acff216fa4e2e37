/*
 * A Runnable that calls ModelManager.a() when kind is 0, and otherwise clears two flags on the
 * window returned by UnityUtils.a.getWindow().
 */
package app.delegates;

import com.lorrafen.unity.UnityUtils;
import com.facebook.appevents.ml.ModelManager;

public final class UnityWindowRunnable implements Runnable {
    public final int kind;

    public UnityWindowRunnable(int i) {
        kind = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ModelManager.a();
                return;
            // Any non-zero kind clears the two flags, using a separate clearFlags call for each.
            default:
                UnityUtils.a.getWindow().clearFlags(524288);
                UnityUtils.a.getWindow().clearFlags(4194304);
                return;
        }
    }
}
