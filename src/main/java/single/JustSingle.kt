package single

/** A Single of one given value (RxJava's SingleJust), under the name the program uses. */
typealias JustSingle<T> = io.reactivex.internal.operators.single.SingleJust<T>
