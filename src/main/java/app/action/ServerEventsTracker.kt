package app.action

import analytics.Analytics

import app.coroutines.AppScope

import com.lorrafen.analytics.event.Event

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import serverevents.ServerEvents

/**
 * Loads the events that the events server lists for this app at each session start, maps them to
 * analytics events and sends them. ModuleStarter starts it with AdsSdkContext's module ([track]).
 */
class ServerEventsTracker {

    private val mapper = EventMapper(1, null, ServerEvents::class.java, "map", "map(Lserverevents/ServerEvents;)Ljava/util/List;", 0)

    fun track(module: AdsSdkContext) {
        // ListenerAdapter's kind 0 gives ServerEventsLoader's Single on the IO scheduler.
        val load = CallbackAdapter(ListenerAdapter(module, 0), 0)
        val map = ActionAdapter(mapper, 0)
        // Undispatched, it listens before this returns: a session that starts later is not missed.
        AppScope.scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            module.deviceInfo.sessionTracker.sessionStateFlow().filter { it == 101 }.collect {
                @Suppress("UNCHECKED_CAST")
                Single.wrap(load.apply(it) as SingleSource<Any>).map { events -> map.apply(events) }.subscribe(
                    { events -> (events as List<Event>).forEach { event -> event.send(Analytics) } },
                    DelegateConsumer(ErrorAndIdHandler(0), 0)
                )
            }
        }
    }

    companion object {
        /** The events server's address, a setting (`-Dlorrafen.events.url=http://localhost:8788`). */
        const val URL_PROPERTY = "lorrafen.events.url"

        @JvmStatic
        fun eventsUrl(): String =
            checkNotNull(System.getProperty(URL_PROPERTY)) { "No events server is set ($URL_PROPERTY)" } + "/events?revision=1"
    }
}
