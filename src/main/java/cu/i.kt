package cu

import io.reactivex.Single
import java.util.concurrent.Callable

/** A Single of what [callable] returns, called at each subscription (RxJava's fromCallable). */
class i<T>(callable: Callable<T>) : ot.o_2<T>(Single.fromCallable(callable))
