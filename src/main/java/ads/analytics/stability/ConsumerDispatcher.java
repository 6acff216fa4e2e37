/*
 * RxJava Consumer that forwards each item to one stored callback. The kind code given at
 * construction chooses the type the callback is cast to before its invoke is called.
 */
package ads.analytics.stability;

import adactions.AdActionHandler;

import callbacks.Callback1;

import errors.ErrorHandler;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConsumerDispatcher implements Consumer<Object> {
    public final int kind;
    public final Callback1 target;

    public ConsumerDispatcher(Callback1 callback, int kind) {
        this.target = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 1 both cast the target to AdActionHandler, and every other kind casts it to
        // ErrorHandler. A kind that does not match the callback's real type throws
        // ClassCastException on the first item.
        switch (this.kind) {
            case 0:
                ((AdActionHandler) this.target).invoke(obj);
                return;
            case 1:
                ((AdActionHandler) this.target).invoke(obj);
                return;
            default:
                ((ErrorHandler) this.target).invoke(obj);
                return;
        }
    }
}
