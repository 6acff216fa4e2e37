package single

/** A Single that gives a fallback value in place of an error (RxJava's SingleOnErrorReturn), under the name the program uses. */
typealias ErrorFallbackSingle<T> = io.reactivex.internal.operators.single.SingleOnErrorReturn<T>
