package xt

import io.reactivex.Completable
import io.reactivex.CompletableSource

/** [source], or what [fallback] gives for its error (RxJava's onErrorResumeNext). */
class k_2(source: CompletableSource, fallback: (Throwable) -> CompletableSource) :
    ot.a_2(Completable.wrap(source).onErrorResumeNext { fallback(it) })
