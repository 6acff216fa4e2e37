package app.config

import functions.FunctionBase

/**
 * The function that com.adjust.sdk.ConsumerDispatcher's kinds 0 and 2 on hand each value to (kind 0
 * through ActivityStateProviderImpl.deliver): androidx.room.k_2's kind 3 makes one (kind 4) for an
 * analytics service's states. What a kind does with the value is named nowhere: it keeps the last.
 */
class EventCallback(val target: Any?, val kind: Int) : FunctionBase {

    @Volatile
    var last: Any? = null

    override fun invoke(value: Any?): Any? {
        last = value
        return Unit
    }
}
