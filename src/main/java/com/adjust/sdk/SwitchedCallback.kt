package com.adjust.sdk

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lorrafen.consent2.ui.consent.ConsentViewModel
import com.explorestack.protobuf.adcom.Context
import consent2.ConsentManagerImpl
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.utils.lazy.LazyValue
import region.RegionValue as Region
import callbacks.Condition

/**
 * Shared callback implementation; [id] selects which behaviour applies to [target].
 */
@Suppress("UNCHECKED_CAST")
class SwitchedCallback(val target: Any?, val id: Int) :
    functions.ValueFunction<Any?, Any?>,
    Condition<Any?>,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    ActivityResultCallback<ActivityResult> {

    /**
     * Both ids delegate to the wrapped SwitchedFunction, so the id has no effect here.
     */
    override fun apply(o: Any?): Any? {
        return when (id) {
            0 -> (target as SwitchedFunction).invoke(o)
            else -> (target as SwitchedFunction).invoke(o)
        }
    }

    override fun execute(o: Any?) {
        (target as Context.Device.Builder).setLang(o as String)
    }

    /**
     * Id 3 uses the target's own getter; any other id expects an InternalAd.
     */
    override fun get(): Any? {
        return when (id) {
            3 -> io.bidmachine.c_2.b(target as io.bidmachine.c_2)
            else -> InternalAd.h(target as InternalAd)
        }
    }

    override fun invoke(o: Any?) {
        z_2.c_2.g(target as List<Nothing>, o as Player.Listener)
    }

    override fun onActivityResult(result: ActivityResult) {
        (target as ConsentViewModel).handleActivityResult()
    }

    /**
     * Id 1 requires the SwitchedFunction result to be a Boolean; any other id reports whether the region is
     * still unknown.
     */
    override fun test(o: Any?): Boolean {
        return when (id) {
            1 -> (target as SwitchedFunction).invoke(o) as Boolean
            else -> (target as ConsentManagerImpl).regionManager.region == Region.UNKNOWN
        }
    }
}
