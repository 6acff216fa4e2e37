package single

/** A Single of what a Callable gives (RxJava's SingleFromCallable), under the name the program uses. */
typealias SupplierSingle<T> = io.reactivex.internal.operators.single.SingleFromCallable<T>
