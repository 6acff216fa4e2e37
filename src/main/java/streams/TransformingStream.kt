package streams

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** [source]'s value turned into another by [transform] (RxJava's map). */
open class TransformingStream<T, R>(source: SingleSource<T>, transform: Function<in T, out R>) :
    ValueStream<R>(Single.wrap(source).map(transform))
