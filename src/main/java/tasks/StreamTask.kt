package tasks

import io.reactivex.SingleSource

/** Completes when [source] has its value: xt.g under the name t_2 gives it. */
class StreamTask<T>(source: SingleSource<T>) : xt.g<T>(source)
