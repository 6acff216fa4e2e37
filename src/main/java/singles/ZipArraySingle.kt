package singles

/** The value that a zipper makes of the values of all sources (RxJava 3's zipArray). */
typealias ZipArraySingle<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleZipArray<T, R>
