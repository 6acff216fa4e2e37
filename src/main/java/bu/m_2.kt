package bu

import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource

/** A Completable run for each item of [source], completing when all have (RxJava's flatMapCompletable). */
class m_2<T>(source: ObservableSource<T>, mapper: (T) -> CompletableSource) :
    ot.a_2(Observable.wrap(source).flatMapCompletable { mapper(it) })
