/*
 * Adapts a single callback object to both the RxJava 3 and the RxJava 2 Consumer interfaces, so
 * one instance can be subscribed under either library. accept casts the stored target according to
 * the action code fixed at construction and passes it the emitted value.
 */
package com.adjust.sdk;

import app.config.EventCallback;

import functions.FunctionBase;

import handlers.ResultHandler;

public final class ConsumerDispatcher implements io.reactivex.rxjava3.functions.Consumer<Object>, io.reactivex.functions.Consumer<Object> {
    public final int action;
    /**
     * Its runtime type must match the cast for its action: ResultHandler for 1 and EventCallback
     * for any other code, or accept throws ClassCastException.
     */
    public final FunctionBase target;

    public ConsumerDispatcher(FunctionBase target, int action) {
        this.action = action;
        this.target = target;
    }

    // Forwards the received value to the callback selected by action.
    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0: {
                ActivityStateProviderImpl.deliver((EventCallback) this.target, obj);
                return;
            }
            case 1: {
                ((ResultHandler) this.target).invoke(obj);
                return;
            }
            case 2: {
                ((EventCallback) this.target).invoke(obj);
                return;
            }
            // Codes other than 0, 1 and 2 behave exactly like 2.
            default: {
                ((EventCallback) this.target).invoke(obj);
                return;
            }
        }
    }
}
