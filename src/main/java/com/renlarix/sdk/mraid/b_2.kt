/*
 * Lets a single object act as several listener and function types, forwarding each call to the
 * receiver it was built with after casting the receiver and the arguments. apply, get and invoke
 * branch on the mode, while execute, onChanged and onProgress ignore it. Pairing a mode with a
 * receiver of the wrong type throws ClassCastException.
 */
package com.renlarix.sdk.mraid

import ads.callbacks.StateCallback
import androidx.room.t_2
import ads.analytics.stability.TaskFunction
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.x_2
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.datasource.cache.CacheWriter
import io.bidmachine.media3.exoplayer.i0_2
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.o0
import io.bidmachine.utils.lazy.LazyValue
import functions.ValueFunction

/**
 * Several small callbacks in one class; [target] is the callback's receiver and [mode] picks the one that runs.
 */
class b_2(@JvmField val target: Any, @JvmField val mode: Int) : ViewTreeInspector.ObstructionsChangeListener, ValueFunction<Any?, Any?>, LazyValue<Any?>, Executable<Any?>, ListenerSet.Event<Any?>, CacheWriter.ProgressListener {

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun apply(param0: Any?): Any? = when (mode) {
// Modes 1 and 3 take the same path and cast the receiver's result to Unit. Mode 2 expects a Map,
// mode 11 a Boolean, and every other mode a List from the TaskFunction.
1 -> (target as t_2)
            .invoke(param0) as Unit
2 -> (target as TaskFunction)
            .invoke(param0) as Map<*, *>
3 -> (target as t_2)
            .invoke(param0) as Unit
11 -> (target as StateCallback)
            .invoke(param0) as Boolean
else -> (target as TaskFunction).invoke(param0) as List<*>
}

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun get(): Any? = when (mode) {
4 -> io.bidmachine.c_2.d_2.d(target as io.bidmachine.c_2)
6 -> x_2.a(target as x_2)
else -> io.bidmachine.displays.c_2.a_2.a(target as io.bidmachine.displays.c_2.a_2)
}

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun execute(param0: Any?) {
        (target as o0.d_2).onLoadFromStoreSuccess(param0 as o0.b_2)
    }

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun invoke(param0: Any?) {
        when (mode) {
// Mode 8 notifies the listener through the player state. Every other mode goes through z_2.n with
// an i0_2 receiver.
8 -> SimpleBasePlayer.P(target as SimpleBasePlayer.State, param0 as Player.Listener)
else -> z_2.n(target as i0_2, param0 as Player.Listener)
}
    }

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun onChanged(param0: List<*>?) {
        // The changed list is passed on as given, including null.
        MraidAdRenderer.a(target as MraidAdRenderer, param0)
    }

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun onProgress(param0: Long, param1: Long, param2: Long) {
        // The three progress values are forwarded unchanged and in their original order.
        ProgressiveDownloader.a(target as ProgressiveDownloader, param0, param1, param2)
    }
}
