package app.action;

import consent.ItemHandler;

import functions.UnaryFunction;

import io.reactivex.functions.Consumer;

/**
 * Kind 0 forwards to an ErrorAndIdHandler, and any other kind to an ItemHandler. A target of the wrong
 * type throws ClassCastException.
 */
public final class DelegateConsumer implements Consumer<Object> {
    public final int kind;
    public final UnaryFunction target;

    public DelegateConsumer(UnaryFunction callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ErrorAndIdHandler) this.target).invoke(obj);
                return;
            default:
                ((ItemHandler) this.target).invoke(obj);
                return;
        }
    }
}
