package subscriptions

import disposables.Releasable

/** Holds a subscription that LazySupplier's last kind disposes. Nothing creates one yet. */
open class DisposableOwner {

    @JvmField
    @Volatile
    var disposable: Releasable? = null
}
