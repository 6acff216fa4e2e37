/*
 * Lets one object stand in for several SDK callback interfaces. Each interface method casts target
 * to the type it needs, and where a method has branches, id chooses among them. Function-typed
 * targets are invoked with the argument, and a no-argument target runs when AppLovin reports
 * initialisation. Other methods forward to a store or builder held in target. An id with no branch
 * of its own falls to that method's else call.
 */
package com.adjust.sdk

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import io.bidmachine.BidMachine
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.protobuf.RequestTokenPayload
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import callbacks.Condition

/**
 * Shared callback implementation; [id] selects which behaviour applies to [target].
 */
@Suppress("UNCHECKED_CAST")
class SwitchedSdkCallback(val target: Any?, val id: Int) :
    functions.ValueFunction<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    Condition<Any?>,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    AppLovinSdk.SdkInitializationListener {

    override fun apply(o: Any?): Any? {
        return when (id) {
            // Every id runs the same call, so id does not change apply's result.
            2 -> (target as (Any?) -> Any?).invoke(o)
            3 -> (target as (Any?) -> Any?).invoke(o)
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }

    override fun execute(): Any? {
        // Serves as the guard's critical section and returns cleanUp's result unchanged.
        return (target as EventStore).cleanUp()
    }

    override fun get(): Any? {
        // Ids 4, 5 and 7 have their own calls. Any other id, including 6, casts target to
        // InternalAd and calls its f.
        return when (id) {
            4 -> io.bidmachine.c_2.f(target as io.bidmachine.c_2)
            // For id 5 the target itself is a Boolean, passed as the argument.
            5 -> BidMachine.g(target as Boolean)
            7 -> io.bidmachine.ads.networks.adaptiverendering.f.j(target as Rendering.Phase.Event.EventName)
            else -> InternalAd.f(target as InternalAd)
        }
    }

    override fun invoke(o: Any?) {
        // Ids 9 and 10 pair the listener o with a player state or metadata target. Any other id
        // casts target to an event time.
        when (id) {
            9 -> SimpleBasePlayer.k(target as SimpleBasePlayer.State, o as Player.Listener)
            10 -> z_2.c_2.f(target as Metadata, o as Player.Listener)
            else -> DefaultAnalyticsCollector.a0(target as AnalyticsListener.EventTime, o as AnalyticsListener)
        }
    }

    /**
     * The configuration is ignored, and target must be a no-argument function.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        (target as () -> Any?).invoke()
    }

    override fun test(o: Any?): Boolean {
        return when (id) {
            // Both branches need the function to return a Boolean; any other result throws
            // ClassCastException.
            0 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            else -> (target as (Any?) -> Any?).invoke(o) as Boolean
        }
    }

    /**
     * Sets the device builder o as the payload builder's device data.
     */
    override fun execute(o: Any?) {
        (target as RequestTokenPayload.Builder).setDeviceData(o as Device.Builder)
    }
}
