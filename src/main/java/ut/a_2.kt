package ut

import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/** RxJava's callbacks that do nothing. */
object a_2 {
    /** The function that gives back what it is handed. */
    @JvmField
    val a: io.reactivex.functions.Function<Any?, Any?> = Functions.identity()

    /** [f] as a function of the array of its two arguments (for RxJava's zipArray). */
    @JvmStatic
    fun <T1, T2, R> a_3(f: BiFunction<T1, T2, R>): io.reactivex.functions.Function<Array<Any>, R> = Functions.toFunction(f)

    /** A Callable that gives [value]. */
    @JvmStatic
    fun <T> g(value: T): java.util.concurrent.Callable<T> = Functions.justCallable(value)


    @JvmField
    val c: Action = Functions.EMPTY_ACTION

    @JvmField
    val d: Consumer<Any?> = Functions.emptyConsumer()

    /** For an error that nothing handles: RxJava's error handler gets it. */
    @JvmField
    val e: Consumer<Throwable> = Functions.ON_ERROR_MISSING
}
