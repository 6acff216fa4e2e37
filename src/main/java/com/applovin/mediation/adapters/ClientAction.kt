/*
 * Tag-switched no-argument action in which tags 0 to 2 return a value derived from the cast
 * target. Every other tag falls through and ends a swap timer on a RequestState.
 */
package com.applovin.mediation.adapters

import app.device2.AdDeviceInfo
import http.HttpClientHolder
import network.BannerLoggerHolder
import app.refresh.RequestState
import utils.DeviceUtils
import java.util.logging.Level

class ClientAction(
    target: Any,
    tag: Int,
) : () -> Any? {

    val target: Any
    val tag: Int

    init {
        this.target = target
        this.tag = tag
    }

    override operator fun invoke(): Any? {
        when (tag) {
            0 -> return DigitalTurbineMediationAdapterS.superOnDestroy(target as DigitalTurbineMediationAdapterS)
            // Derives a client from the shared one with both HTTP and SSL redirects turned off, so
            // redirect responses are returned to the caller instead of being followed.
            1 -> return (target as HttpClientHolder).clientProvider.client()
                .newBuilder()
                .followSslRedirects(false).followRedirects(false).build()

            2 -> return DeviceUtils.getDeviceInfo((target as AdDeviceInfo).context)
        }
        val appLogger = BannerLoggerHolder.appLogger
        val level = Level.CONFIG
        if (appLogger.enabled) {
            appLogger.logger.log(level, "[Swap] Timer finish")
        }
        val state = target as RequestState
        // The timer is set to null before onFinish runs, so the callback never sees the finished
        // timer as still pending.
        state.timer = null
        state.onFinish.invoke()
        return Unit
    }
}
