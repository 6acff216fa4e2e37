/*
 * RxJava Consumer that hands each item to a single stored callback. The kind code decides which
 * type the callback is cast to before invoke.
 */
package ads.analytics.stability;

import callbacks.Callback1;

import io.reactivex.rxjava3.functions.Consumer;

import updates.UpdateHandler;

public final class EventConsumer implements Consumer<Object> {
    public final int kind;
    public final Callback1 target;

    public EventConsumer(Callback1 callback, int kind) {
        this.target = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 2 and 3 cast to EventHandler and kind 1 casts to androidx.room.p_2. Any other
        // value, from 4 up and also negatives, casts to UpdateHandler. A mismatched kind fails
        // with ClassCastException when the first item arrives.
        switch (this.kind) {
            case 0:
                ((EventHandler) this.target).invoke(obj);
                return;
            case 1:
                ((androidx.room.p_2) this.target).invoke(obj);
                return;
            case 2:
                ((EventHandler) this.target).invoke(obj);
                return;
            case 3:
                ((EventHandler) this.target).invoke(obj);
                return;
            default:
                ((UpdateHandler) this.target).invoke(obj);
                return;
        }
    }
}
