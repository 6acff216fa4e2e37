package zt

import io.reactivex.Observable
import io.reactivex.ObservableSource

/** The items of [source] that pass [predicate] (RxJava's filter). */
class f<T>(source: ObservableSource<T>, predicate: (T) -> Boolean) : ot.j<T>(Observable.wrap(source).filter { predicate(it) })
