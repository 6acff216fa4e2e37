package functions

import io.reactivex.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava 3's function helpers under the names the consent sync takes (ut.a_2 holds RxJava 2's). */
object FunctionAdapters {

    /** [f] as a function of the array of its two arguments (for zipArray). */
    class PairZipper(private val f: BiFunction<Any, Any, *>) : Function<Array<Any>, Any> {
        override fun apply(values: Array<Any>): Any = f.apply(values[0], values[1])
    }

    /** The consumer that does nothing. */
    @JvmField
    val NO_OP: Consumer<Any> = Functions.emptyConsumer()
}
