package st

/** A function of two values (RxJava's BiFunction), under its short name. */
typealias b_2<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
