package consent.sync

import io.reactivex.rxjava3.functions.Function

/**
 * A function of the program handed to RxJava as its Function. Kind 2 (the consent sync's answer,
 * read by TaskFunction) is the only one called.
 */
class RetryFunctionAdapter(private val target: (Any?) -> Any?, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = target(value)!!
}
