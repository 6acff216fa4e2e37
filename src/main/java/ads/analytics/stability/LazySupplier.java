package ads.analytics.stability;

import callbacks.Callback0;

import core.UnitValue;

import disposables.Releasable;

import disposal.Disposer;

import subscriptions.DisposableOwner;

/**
 * Kind 0 returns the owner's state holder; any other kind releases the source's disposable and
 * yields the unit value.
 */
public final class LazySupplier implements Callback0 {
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
                Releasable disposable = ((DisposableOwner) this.source).disposable;
                // Null and already-disposed handles are skipped, so repeated calls are harmless
                // and still return the unit value.
                if (disposable != null && !disposable.isDisposed()) {
                    Disposer.dispose(disposable);
                }
                return UnitValue.INSTANCE;
        }
    }
}
