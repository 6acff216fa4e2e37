package zt

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver

/** An observer of the callbacks for each item, the error and the end. */
class b_2(onNext: Consumer<Any?>, onError: Consumer<in Throwable>, onComplete: Action) :
    io.reactivex.Observer<Any?> by LambdaObserver(onNext, onError, onComplete, ut.a_2.d)
