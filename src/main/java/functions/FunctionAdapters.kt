package functions

import io.reactivex.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/** RxJava 3's function helpers under the names the consent sync takes. */
object FunctionAdapters {

    /** [f] as a function of the array of its two arguments (for zipArray). */
    class PairZipper(private val f: BiFunction<Any, Any, *>) : Function<Array<Any>, Any> {
        override fun apply(values: Array<Any>): Any = f.apply(values[0], values[1])
    }
}
