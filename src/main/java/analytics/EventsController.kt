package analytics

import com.lorrafen.analytics.event.Event

import io.reactivex.rxjava3.core.Observable

/**
 * Events and configs handed to each analytics adapter by streams, as TaskRunnable's kind 1 registers
 * them. Nothing in the program builds one yet: [Analytics] hands each event to its adapters itself.
 */
interface EventsController {

    /** One analytics service as the controller sees it. */
    interface Adapter {
        val name: String

        fun isConfigSupported(config: Any): Boolean
    }

    val adapters: List<Adapter>

    val eventStream: Observable<Event>

    val configStream: Observable<Any>

    fun isEventSupported(adapter: Adapter, event: Event): Boolean

    fun sendEvent(adapter: Adapter, event: Event)

    fun applyConfig(adapter: Adapter, config: Any)
}
