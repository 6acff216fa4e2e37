package single

// RxJava 2's Single operators under the short names the program's lambdas use.
typealias CallableSingle<T> = io.reactivex.internal.operators.single.SingleCreate<T>
typealias SupplierSingle<T> = io.reactivex.internal.operators.single.SingleFromCallable<T>
typealias DoOnSuccessSingle<T> = io.reactivex.internal.operators.single.SingleDoOnSuccess<T>
typealias ObservingSingle<T> = io.reactivex.internal.operators.single.SingleDoOnError<T>
typealias ErrorFallbackSingle<T> = io.reactivex.internal.operators.single.SingleOnErrorReturn<T>
typealias JustSingle<T> = io.reactivex.internal.operators.single.SingleJust<T>
