package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells its collectors that something happened: each value [subject] emits goes to them (e0_2's default kind fires it). */
class EventTrigger {

    @JvmField
    val subject = Subject()

    class Subject {
        private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

        val events: SharedFlow<Any>
            get() = flow

        fun emit(value: Any) {
            flow.tryEmit(value)
        }
    }
}
