package callbacks

import reactive.Receiver

/** A Kotlin function as an RxJava Consumer: each value is handed to [block]. */
class Callback(private val block: (Any?) -> Any?) : Receiver {
    override fun accept(value: Any) {
        block(value)
    }
}
