package streams

import io.reactivex.Single

import java.util.concurrent.Callable

/** What [callable] returns, called at each subscription (RxJava's fromCallable). */
class CallableStream<T>(callable: Callable<T>) : ValueStream<T>(Single.fromCallable(callable))
