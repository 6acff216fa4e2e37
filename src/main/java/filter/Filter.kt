package filter

/** A test of one value: RxJava 3's Predicate, which the consent sync's filter steps take (DelegatingCallback). */
typealias Filter = io.reactivex.rxjava3.functions.Predicate<Any>
