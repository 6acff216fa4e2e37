package disposables

/** RxJava's Disposable, under the name that the program's Java lambdas hold. */
interface Releasable : io.reactivex.disposables.Disposable
