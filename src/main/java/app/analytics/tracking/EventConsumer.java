/*
 * Forwards each item an RxJava stream emits to a callback chosen by kind. Kind 2 casts the target
 * to AnalyticsConsentLogger, and kinds 0, 1, 3, 4 and any other kind cast it to ActionCallback.
 * ResultCallable's kind 0 builds one with kind 0 around an ActionCallback and subscribes it to a
 * ten-second tick stream.
 */
package app.analytics.tracking;

import consent.sync.AnalyticsConsentLogger;

import functions.UnaryFunction;

import io.reactivex.functions.Consumer;

public final class EventConsumer implements Consumer<Object> {
    public final int kind;
    public final UnaryFunction target;

    public EventConsumer(UnaryFunction callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ActionCallback) this.target).invoke(obj);
                return;
            case 1:
                ((ActionCallback) this.target).invoke(obj);
                return;
            // This is the only kind whose target must be an AnalyticsConsentLogger, so passing an
            // ActionCallback with kind 2 throws ClassCastException.
            case 2:
                ((AnalyticsConsentLogger) this.target).invoke(obj);
                return;
            case 3:
                ((ActionCallback) this.target).invoke(obj);
                return;
            case 4:
                ((ActionCallback) this.target).invoke(obj);
                return;
            default:
                ((ActionCallback) this.target).invoke(obj);
                return;
        }
    }
}
