/*
 * A stateless Runnable whose run() only calls the static ModelManager.b().
 */
package app.delegates;

import com.facebook.appevents.ml.ModelManager;

public final class ModelWarmupRunnable implements Runnable {
    @Override
    public final void run() {
        ModelManager.b();
    }
}
