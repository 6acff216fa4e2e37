/*
 * Exposes the Adjust SDK's activity state by reaching its private handler through reflection.
 * Construction first looks up the handler, then either wraps the handler's activity state at once
 * or polls every 500 ms until one appears and stores it in state. getState first invokes the
 * handler's updateActivityStateI with the current time and then returns the held proxy. The
 * companion's static helpers let other dispatch classes call into this provider with a target and
 * a value.
 */
package com.adjust.sdk

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.AppLogger
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import java.util.logging.Level

internal class ActivityStateProviderImpl(
    private val adjustInstance: AdjustInstance = Adjust.getDefaultInstance(),
    private val logger: AppLogger,
): ActivityStateProvider {

    /**
     * Stays null until the reflective lookup finds a handler. The setter is private, but the
     * companion's retry helper can call tryInitActivityHandler to fill it.
     */
    internal var activityHandler: ActivityHandler? = null
        private set
    /**
     * Starts as a proxy over a fresh ActivityState, so getState has a value even before the real
     * state is found.
     */
    private var state: ActivityStateProxy = ActivityStateProxy(ActivityState())

    init {
        tryInitActivityHandler()
        subscribeForActivityUpdates()
    }

    @SuppressLint("CheckResult")
    private fun subscribeForActivityUpdates() {
        // If the handler already holds a state, that state is wrapped directly and no polling
        // starts.
        activityHandler?.activityState?.let {
            this.state = ActivityStateProxy(it)
        } ?: run {
            // The first tick comes after 500 ms and then one every 500 ms on the computation
            // scheduler. An upstream error becomes a single 0 tick, after which the stream ends.
            val ticks = Observable.interval(INITIAL_DELAY, INTERVAL, TimeUnit.MILLISECONDS, Schedulers.computation()).onErrorReturnItem(0L)
            // Wait until activityHandler is initialized
            val withHandler = ticks.doOnNext { tick -> androidx.room.DispatchFunctionCallback(this, 2)(tick) }
            // Lets ticks through only once the handler and its activityState are both non-null.
            // SwitchedFunction id 0 relies on this for its non-null assertion.
            val ready = withHandler.filter { activityHandler?.activityState != null }
            val states = ready.map { tick: Any? -> SwitchedFunction(this, 0)(tick) as ActivityStateProxy }
            // Takes the first ready state and then stops polling. If the stream ends without one,
            // the error branch logs it.
            states.firstOrError().subscribe(
                { state = it },
                { error ->
                    if (logger.isEnabled) {
                        logger.logger.log(Level.SEVERE, "Unable to get Adjust Activity State", error)
                    }
                },
            )
        }
    }

    /**
     * Using reflection to get access to internal activityHandler.
     * */
    private fun tryInitActivityHandler() {
        if (activityHandler == null) {
            // getDeclaredField looks only at fields declared on the runtime class of the instance.
            val field: Field = adjustInstance.javaClass.getDeclaredField("activityHandler")
            field.isAccessible = true
            // The as? cast leaves the handler null when the field holds something else or nothing.
            activityHandler = field.get(adjustInstance) as? ActivityHandler
        }
    }

    /**
     * Using reflection to get access to internal updateActivityStateI method.
     * */
    private fun updateActivityState() {
        tryInitActivityHandler()

        activityHandler?.let {
            val activityStateMethod = it.javaClass.getDeclaredMethod(
                "updateActivityStateI",
                Long::class.javaPrimitiveType
            )
            activityStateMethod.isAccessible = true
            // Passes the current wall-clock time in milliseconds. When no handler was found, this
            // step is skipped.
            activityStateMethod.invoke(activityHandler, System.currentTimeMillis())
        }
    }

    /**
     * Runs the reflective update before logging and returning. The FINE log is written only when
     * the logger is enabled.
     */
    override fun getState(): ActivityStateProxy {
        updateActivityState()
        if (logger.isEnabled) {
            logger.logger.log(Level.FINE, "Adjust activity state updated, time spent: ${state.getTimeSpentSeconds()}")
        }
        return state
    }

    companion object {
        /**
         * Delay and period of the handler poll, in milliseconds.
         */
        private const val INITIAL_DELAY = 500L
        private const val INTERVAL = 500L

        /** Hands [value] to [target] (app.interstitial.ActionConsumer's kind 1). */
        @JvmStatic
        fun deliver(target: androidx.room.h, value: Any?) {
            target.invoke(value)
        }

        /** A tick of the wait for Adjust's handler: looks it up again (DispatchFunctionCallback's kind 2, androidx.room.j's kind 1). */
        @JvmStatic
        fun retryInitActivityHandler(provider: ActivityStateProviderImpl, tick: Long) {
            provider.tryInitActivityHandler()
        }

        /** Hands [value] to [target] (com.adjust.sdk.ConsumerDispatcher's kind 0). */
        @JvmStatic
        fun deliver(target: app.config.EventCallback, value: Any?) {
            target.invoke(value)
        }
    }

}
