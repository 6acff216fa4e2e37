/*
 * Invokable that holds no source object and builds its result fresh on each call. Kind 0 returns a
 * Single of EmptyValue.INSTANCE, and any other kind returns a Handler.
 */
package app.interstitial;

import android.os.Handler;
import android.os.Looper;

import function.Invokable;

import defaults.EmptyValue;

import io.reactivex.Single;

public final class MainHandlerSupplier implements Invokable {
    public final int kind;

    public MainHandlerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Single.just(EmptyValue.INSTANCE);
            default:
                // Each call creates a new Handler bound to the main Looper, so work posted through
                // it runs on the main thread.
                return new Handler(Looper.getMainLooper());
        }
    }
}
