package cu

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** The value that [zipper] makes of the values of all [sources] (RxJava's zipArray). */
class r_2<R>(sources: Array<out SingleSource<out Any>>, zipper: Function<in Array<Any>, out R>) :
    ot.o_2<R>(Single.zipArray(zipper, *sources))
