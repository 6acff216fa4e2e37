package completable

// RxJava 2's Completable operators under the short names the program's lambdas use.
typealias SingleCompletable<T> = io.reactivex.internal.operators.completable.CompletableFromSingle<T>
typealias WrappedCompletable = io.reactivex.internal.operators.completable.CompletableHide
