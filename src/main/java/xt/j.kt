package xt

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Action

/** [source], with [onError] told its error and [onComplete] its completion (RxJava's doOnError, doOnComplete). */
class j(source: CompletableSource, onError: (Throwable) -> Unit, onComplete: Action) :
    ot.a_2(Completable.wrap(source).doOnError { onError(it) }.doOnComplete(onComplete))
