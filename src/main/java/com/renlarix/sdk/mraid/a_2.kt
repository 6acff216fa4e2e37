/*
 * Adapts one receiver to several listener and function interfaces, so a single instance can be
 * handed to different APIs. Each interface method casts the receiver and its argument to the types
 * its branch expects and forwards the call. Only apply, test and get read the mode; execute,
 * invoke and onAdClosed ignore it. A mode that does not match the receiver's real type fails with
 * ClassCastException at the cast.
 */
package com.renlarix.sdk.mraid

import ads.callbacks.RegionCallback
import app.config.FilterCallback
import com.renlarix.sdk.ad.rendering.ExtendedController
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import functions.ValueFunction
import callbacks.Condition

/**
 * Several small callbacks in one class; [target] is the callback's receiver and [mode] picks the one that runs.
 */
class a_2(@JvmField val target: Any, @JvmField val mode: Int) : ExtendedController.AdCloseListener, Predicate<Any?>, ValueFunction<Any?, Any?>, Condition<Any?>, LazyValue<Any?>, Executable<Any?>, ListenerSet.Event<Any?> {

    /**
     * Mode 2 returns the callback's result as a String. Any other mode casts the result to Unit,
     * which throws unless the callback returned Unit.
     */
    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun apply(param0: Any?): Any? = when (mode) {
2 -> (target as RegionCallback).invoke(param0) as String
else -> (target as RegionCallback).invoke(param0) as Unit
}

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun test(param0: Any?): Boolean = when (mode) {
// Mode 1 treats the receiver as a string and passes it, together with the network event, to the
// loader's check.
1 -> RewardedCsmAdLoader.a(target as String, param0 as SMARewardedNetworkEvent)
3 -> (target as RegionCallback).invoke(param0) as Boolean
else -> (target as FilterCallback).invoke(param0) as Boolean
}

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun get(): Any? = when (mode) {
5 -> io.bidmachine.c_2.e(target as io.bidmachine.c_2)
else -> io.bidmachine.ads.networks.adaptiverendering.f.c(target as Rendering.Phase.ViewComponent.ViewComponentType)
}

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun execute(param0: Any?) {
        (target as Device.Builder).setIfv(param0 as String)
    }

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun invoke(param0: Any?) {
        // The player state is the receiver and the listener comes from the event call, in that
        // argument order.
        SimpleBasePlayer.y(target as SimpleBasePlayer.State, param0 as Player.Listener)
    }

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun onAdClosed() {
        MraidAdRenderer.d(target as MraidAdRenderer)
    }
}
