/*
 * Adapts a stored callback to RxJava's Consumer so that each emitted item is handed to it. Kinds 0
 * to 3 and any other kind all cast the target to CallbackInvoker and call invoke with the item, so
 * kind has no effect on the call, and a target of any other type throws ClassCastException.
 */
package app.analytics.tracking;

import functions.UnaryFunction;

import io.reactivex.functions.Consumer;

public final class ActionConsumer implements Consumer<Object> {
    public final int kind;
    public final UnaryFunction target;

    public ActionConsumer(UnaryFunction callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CallbackInvoker) this.target).invoke(obj);
                return;
            case 1:
                ((CallbackInvoker) this.target).invoke(obj);
                return;
            case 2:
                ((CallbackInvoker) this.target).invoke(obj);
                return;
            case 3:
                ((CallbackInvoker) this.target).invoke(obj);
                return;
            default:
                ((CallbackInvoker) this.target).invoke(obj);
                return;
        }
    }
}
