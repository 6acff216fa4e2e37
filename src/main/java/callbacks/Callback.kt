package callbacks

import io.reactivex.rxjava3.functions.Consumer

/** A Kotlin function as an RxJava Consumer: each value is handed to [block]. */
class Callback(private val block: (Any?) -> Any?) : Consumer<Any> {
    override fun accept(value: Any) {
        block(value)
    }
}
