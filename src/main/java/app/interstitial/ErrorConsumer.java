/*
 * RxJava Consumer that forwards each item to one stored callback. The kind code decides whether
 * the callback is treated as an InterstitialCallback or a SyncErrorLog.
 */
package app.interstitial;

import callbacks.Callback1;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer<Object> {
    public final int kind;
    public final Callback1 target;

    public ErrorConsumer(Callback1 callback, int kind) {
        this.target = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 2, and any value above 4, go to InterstitialCallback. Kinds 1, 3 and 4 go to
        // consent.sync.SyncErrorLog. The callback passed in has to be of the type its kind
        // selects.
        switch (this.kind) {
            case 0:
                ((InterstitialCallback) this.target).invoke(obj);
                return;
            case 1:
                ((consent.sync.SyncErrorLog) this.target).invoke(obj);
                return;
            case 2:
                ((InterstitialCallback) this.target).invoke(obj);
                return;
            case 3:
                ((consent.sync.SyncErrorLog) this.target).invoke(obj);
                return;
            case 4:
                ((consent.sync.SyncErrorLog) this.target).invoke(obj);
                return;
            default:
                ((InterstitialCallback) this.target).invoke(obj);
                return;
        }
    }
}
