package xt

import io.reactivex.Single
import io.reactivex.SingleSource

/** Completes when [source] has its value (RxJava's Completable.fromSingle). */
open class g<T>(source: SingleSource<T>) : ot.a_2(Single.wrap(source).ignoreElement())
