/*
 * RxJava Consumer that forwards each item to one stored callback, cast according to the kind code
 * fixed at construction.
 */
package ads.analytics.stability;

import callbacks.Callback1;

import events.EventCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer implements Consumer<Object> {
    public final int kind;
    public final Callback1 target;

    public ResultConsumer(Callback1 callback, int kind) {
        this.target = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 3 and any value above 3 cast to ResultHandler. Kind 1 casts to
        // androidx.room.support.g and kind 2 to EventCallback. The kind has to match the
        // callback's type, or accept throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 1:
                ((androidx.room.support.g) this.target).invoke(obj);
                return;
            case 2:
                ((EventCallback) this.target).invoke(obj);
                return;
            default:
                ((ResultHandler) this.target).invoke(obj);
                return;
        }
    }
}
