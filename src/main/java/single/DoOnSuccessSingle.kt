package single

/** A Single that hands its value to a Consumer on the way (RxJava's SingleDoOnSuccess), under the name the program uses. */
typealias DoOnSuccessSingle<T> = io.reactivex.internal.operators.single.SingleDoOnSuccess<T>
