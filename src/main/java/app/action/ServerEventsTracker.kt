package app.action

import analytics.Analytics

import app.coroutines.AppScope

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import okhttp3.CacheControl
import okhttp3.Request

import serverevents.ServerEvents

/**
 * Loads the events that the events server lists for this app at each session start, maps them to
 * analytics events and sends them. ModuleStarter starts it with AdsSdkContext's module ([track]).
 *
 * The load is ServerEventsLoader's (kind 0), reached directly for now: ServerEventsLoader and
 * ListenerAdapter come into the build when the consent and ETS areas that their other branches
 * call do.
 */
class ServerEventsTracker {

    private val mapper = EventMapper(1, null, ServerEvents::class.java, "map", "map(Lserverevents/ServerEvents;)Ljava/util/List;", 0)

    fun track(module: AdsSdkContext) {
        val requestContext = RequestContext(module.dependencies.httpClient(), module.deviceInfo)
        // Undispatched, it listens before this returns: a session that starts later is not missed.
        AppScope.scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            module.deviceInfo.sessionTracker.sessionStateFlow().filter { it == 101 }.collect {
                runCatching { load(requestContext) }
                    .onSuccess { events -> mapper(events).forEach { it.send(Analytics) } }
                    .onFailure { ErrorAndIdHandler(0).invoke(it) }
            }
        }
    }

    /**
     * With no advertising id it fails before any request. An empty or unreadable answer gives no
     * events; an IOException is thrown.
     */
    private fun load(requestContext: RequestContext): ServerEvents {
        val deviceInfo = requestContext.deviceInfo
        val advertisingId = deviceInfo.advertisingId
            ?: throw RuntimeException("Can't load server events: advertisingId is null")
        val request = Request.Builder()
            .url(eventsUrl())
            .addHeader("X-Easy-advertising-id", advertisingId)
            .addHeader("X-Easy-bundle-id", deviceInfo.bundleId)
            .addHeader("X-Easy-platform", "android")
            .cacheControl(CacheControl.FORCE_NETWORK)
            .get()
            .build()
        val response = requestContext.client.newCall(request).execute()
        val events = runCatching {
            response.use {
                requestContext.gson.fromJson(it.body?.string().orEmpty(), ServerEvents::class.java) as ServerEvents?
            }
        }.getOrNull()
        return events ?: ServerEvents(emptyList())
    }

    companion object {
        /** The events server's address, a setting (`-Dlorrafen.events.url=http://localhost:8788`). */
        const val URL_PROPERTY = "lorrafen.events.url"

        @JvmStatic
        fun eventsUrl(): String =
            checkNotNull(System.getProperty(URL_PROPERTY)) { "No events server is set ($URL_PROPERTY)" } + "/events?revision=1"
    }
}
