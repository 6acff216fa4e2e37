package maybes

// RxJava 3's Maybe operators under the short names the consent sync uses.
typealias SingleMaybe<T> = io.reactivex.rxjava3.internal.operators.maybe.MaybeFromSingle<T>
typealias IgnoreResultCompletable<T> = io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<T>
