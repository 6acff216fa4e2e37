package yt

import io.reactivex.Single
import java.util.concurrent.Callable

/** The error that [error] gives (RxJava's Single.error). */
class d_2<T>(error: Callable<out Throwable>) : ot.e<T>(Single.error(error))
