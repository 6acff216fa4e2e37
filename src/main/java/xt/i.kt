package xt

import io.reactivex.Completable
import io.reactivex.CompletableSource

/** [source], completing instead of failing (RxJava's onErrorComplete). */
class i(source: CompletableSource) : ot.a_2(Completable.wrap(source).onErrorComplete())
