package disposal

import disposables.Releasable

/** Disposes a held subscription (LazySupplier's last kind). */
object Disposer {

    @JvmStatic
    fun dispose(disposable: Releasable) = disposable.dispose()
}
