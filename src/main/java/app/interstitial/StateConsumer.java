/*
 * RxJava Consumer that forwards each item to one stored callback, cast to StateHandler or
 * RewardHandler according to the kind code.
 */
package app.interstitial;

import callbacks.Callback1;

import io.reactivex.rxjava3.functions.Consumer;

import rewards.RewardHandler;

public final class StateConsumer implements Consumer<Object> {
    public final int kind;
    public final Callback1 target;

    public StateConsumer(Callback1 callback, int kind) {
        this.target = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 to 3 all cast the target to StateHandler. Any other value, including negatives,
        // casts it to RewardHandler. A kind that does not match the callback throws
        // ClassCastException when the first item arrives.
        switch (this.kind) {
            case 0:
                ((StateHandler) this.target).invoke(obj);
                return;
            case 1:
                ((StateHandler) this.target).invoke(obj);
                return;
            case 2:
                ((StateHandler) this.target).invoke(obj);
                return;
            case 3:
                ((StateHandler) this.target).invoke(obj);
                return;
            default:
                ((RewardHandler) this.target).invoke(obj);
                return;
        }
    }
}
