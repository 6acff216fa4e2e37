package subscriptions

import io.reactivex.disposables.Disposable

/** Holds a subscription that LazySupplier's last kind disposes. Nothing creates one yet. */
open class DisposableOwner {

    @JvmField
    @Volatile
    var disposable: Disposable? = null
}
