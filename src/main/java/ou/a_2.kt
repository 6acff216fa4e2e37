package ou

/** An Rx PublishSubject, under the other short name the program gives it. */
typealias a_2<T> = d_2<T>
