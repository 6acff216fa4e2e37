package disposables

/** RxJava 2's CancellableDisposable under the package name the program imports it from. */
typealias CancellableDisposable = io.reactivex.internal.disposables.CancellableDisposable
