/*
 * Loads server events over HTTP for the device's advertising ID and implements several unrelated
 * callbacks on the same target. Loading needs a RequestContext target, sends a network-only GET
 * with device headers, and parses the JSON into ServerEvents. A bad body becomes an empty result,
 * while a missing ID fails the single.
 */
package app.action

import ads.analytics.stability.DispatchFunction
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Request
import reactive.SingleSubscription
import reactivefunctions.Filter
import reactivefunctions.Mapper
import reactivesingle.CreatedSingle
import serverevents.ServerEvents
import sync.SyncStateMapping
import syncmodel.SyncState

class ServerEventsLoader(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : SingleSubscription<ServerEvents>,
    Filter<Any>,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    Mapper<Any, Any?> {

    override fun apply(p0: Any): Any? = (target as SyncStateMapping).invoke(p0) as SyncState

    @Throws(IOException::class)
    override fun subscribeSingle(emitter: CreatedSingle.Emitter<ServerEvents>) {
        val requestContext = target as RequestContext
        val deviceInfo = requestContext.deviceInfo
        val advertisingId = deviceInfo.advertisingId
        // Without an advertising ID, no request is made and the single fails at once.
        if (advertisingId == null) {
            emitter.emitError(RuntimeException("Can't load server events: advertisingId is null"))
        } else {
            val request = Request.Builder()
                .url(ServerEventsTracker.eventsUrl())
                .addHeader("X-Easy-advertising-id", advertisingId)
                .addHeader("X-Easy-bundle-id", deviceInfo.bundleId)
                .addHeader("X-Easy-platform", "android")
                .cacheControl(CacheControl.FORCE_NETWORK)
                .get()
                .build()
            // This blocking call throws IOException on network failure, and that exception leaves
            // this method instead of being turned into an empty result.
            val response = requestContext.client.newCall(request).execute()
            val events = runCatching {
                // use closes the response even when parsing throws.
                response.use {
                    val data = it.body?.string().orEmpty()
                    requestContext.gson.fromJson(data, ServerEvents::class.java) as ServerEvents?
                }
            }.getOrNull()
            // A failed parse, or an empty body that Gson reads as null, both give ServerEvents
            // with an empty list.
            emitter.emitSuccess(events ?: ServerEvents(emptyList()))
        }
    }

    override fun execute(value: Any?) {
        (target as Device.Builder).setFreemem(value as Long)
    }

    /**
     * Kind 2 casts target to one type and every other kind casts it to a Rendering.Orientation.
     */
    override fun get(): Any? = when (kind) {
        2 -> io.bidmachine.c_2.d_2.b(target as io.bidmachine.c_2?)
        else -> io.bidmachine.ads.networks.adaptiverendering.f.b(target as Rendering.Orientation?)
    }

    override fun invoke(listener: Any?) {
        SimpleBasePlayer.l(target as SimpleBasePlayer.State?, listener as Player.Listener?)
    }

    /**
     * The predicate's result must be a Boolean, or the cast throws.
     */
    override fun test(p0: Any): Boolean = (target as DispatchFunction).invoke(p0) as Boolean
}
