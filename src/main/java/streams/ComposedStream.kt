package streams

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** The same map, under the name t_2 gives the step after the scheduler. */
class ComposedStream<T, R>(source: SingleSource<T>, mapper: Function<in T, out R>) : TransformingStream<T, R>(source, mapper)
