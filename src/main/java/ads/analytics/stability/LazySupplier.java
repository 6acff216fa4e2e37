/*
 * Function0 with two behaviours chosen by kind. Kind 0 returns the AppStartup's stateHolder, read
 * at call time. Any other kind disposes a DisposableOwner's subscription and returns Unit.
 */
package ads.analytics.stability;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import subscriptions.DisposableOwner;

public final class LazySupplier implements Function0<Object> {
    public final int kind;
    public final Object source;

    public LazySupplier(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((AppStartup) this.source).stateHolder;
            default:
                Disposable disposable = ((DisposableOwner) this.source).disposable;
                // A null subscription or one that is already disposed is skipped. A repeated
                // invocation therefore does nothing more than return Unit.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                return Unit.INSTANCE;
        }
    }
}
