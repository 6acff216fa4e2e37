package cu

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer

/**
 * [source] that hands its value to [onSuccess] on the way (RxJava's doOnSuccess); [e] subscribes
 * to it.
 */
class g<T>(source: SingleSource<T>, onSuccess: Consumer<in T>) : ot.o_2<T>(Single.wrap(source).doOnSuccess(onSuccess))
