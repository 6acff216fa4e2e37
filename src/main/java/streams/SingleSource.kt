package streams

/** RxJava 3's SingleSource under the name the consent sync uses. */
typealias SingleSource<T> = io.reactivex.rxjava3.core.SingleSource<T>
