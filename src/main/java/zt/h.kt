package zt

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/** [source] that hands each item and its error to the callbacks on the way (RxJava's doOnNext, doOnError). */
class h<T>(source: ObservableSource<T>, onNext: (T) -> Unit, onError: Consumer<in Throwable>) :
    ot.j<T>(Observable.wrap(source).doOnNext { onNext(it) }.doOnError(onError))
