/*
 * Wraps a target object and an integer tag as a no-argument function, so one class can stand for
 * several deferred actions. invoke switches on the tag and casts the target to whatever type that
 * branch expects. Tag 2 stops a ManagedService, tag 3 shows a View, and any tag outside 0 to 3
 * formats the screen size of an AdDeviceInfo's context.
 */
package com.applovin.mediation.adapters

import android.view.View
import app.update.AppUpdateModule
import app.update.InstallStateListener
import consent.ConsentLoggerHolder
import app.device2.AdDeviceInfo
import services.ManagedService
import app.display.DisplayUtils as ScreenUtils
import java.util.logging.Level

class AdapterAction(
    target: Any,
    tag: Int
) : () -> Any? {

    val target: Any
    val tag: Int

    init {
        this.target = target
        this.tag = tag
    }

    /**
     * A target of the wrong type for its tag is not caught at construction; it throws
     * ClassCastException only when invoked.
     */
    override operator fun invoke(): Any? = when (tag) {
        0 -> ByteDanceMediationAdapterS.superOnDestroy(target as ByteDanceMediationAdapterS)
        1 -> InstallStateListener(target as AppUpdateModule)
        2 -> {
            val appLogger = ConsentLoggerHolder.appLogger
            val level = Level.INFO
            val service = target as ManagedService
            if (appLogger.enabled) {
                appLogger.logger.log(level, service.name + " service disabled.")
            }
            // The running flag is cleared before the emitter completes, so anything reacting to
            // completion already sees the service as stopped.
            service.running = false
            service.emitter.onComplete()
            Unit
        }

        3 -> {
            (target as View).visibility = View.VISIBLE
            Unit
        }

        else -> AdDeviceInfo.formatScreenSize(ScreenUtils.getScreenSize((target as AdDeviceInfo).context))
    }
}
