/*
 * RxJava Consumer that routes each item to a single stored callback. The kind code chooses the
 * callback's cast, or sends the callback and the item to a static delivery method.
 */
package app.interstitial;

import callbacks.Callback1;

import com.adjust.sdk.ActivityStateProviderImpl;

import impressions.ImpressionHandler;

import io.reactivex.rxjava3.functions.Consumer;

public final class ActionConsumer implements Consumer<Object> {
    public final int kind;
    public final Callback1 target;

    public ActionConsumer(Callback1 callback, int kind) {
        this.target = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 4, 5 and 6, and any value above 6, invoke the target as androidx.room.h. Kind 2
        // casts it to com.renlarix.sdk.a_2 and kind 3 to ImpressionHandler. A mismatched kind
        // throws ClassCastException on the first item.
        switch (this.kind) {
            case 0:
                ((androidx.room.h) this.target).invoke(obj);
                return;
            case 1:
                // Kind 1 does not call invoke on the target itself. It passes the target, cast to
                // androidx.room.h, together with the item to ActivityStateProviderImpl.deliver.
                ActivityStateProviderImpl.deliver((androidx.room.h) this.target, obj);
                return;
            case 2:
                ((com.renlarix.sdk.a_2) this.target).invoke(obj);
                return;
            case 3:
                ((ImpressionHandler) this.target).invoke(obj);
                return;
            case 4:
                ((androidx.room.h) this.target).invoke(obj);
                return;
            case 5:
                ((androidx.room.h) this.target).invoke(obj);
                return;
            case 6:
                ((androidx.room.h) this.target).invoke(obj);
                return;
            default:
                ((androidx.room.h) this.target).invoke(obj);
                return;
        }
    }
}
