package xt

import io.reactivex.Completable

/** A Completable that runs [action] (RxJava's fromAction). */
class e(action: () -> Unit) : ot.a_2(Completable.fromAction(action))
