package xt

import io.reactivex.Completable

/** RxJava's Completable that completes at once ([a]). */
object d_2 {
    @JvmField
    val a: ot.a_2 = ot.a_2(Completable.complete())
}
