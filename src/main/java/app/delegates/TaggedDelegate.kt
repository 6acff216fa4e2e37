/*
 * Pairs a target object with a kind and forwards each callback to a helper that gets the target
 * plus the call's argument, casting both to the types that helper needs. kind chooses the target
 * type only in apply (2, 9, other), get (5, other) and invoke (7, other); the remaining methods
 * ignore it, so their target type is fixed. A target that does not match the interface being
 * called fails with ClassCastException.
 */
package app.delegates

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCallerKt
import androidx.arch.core.util.Function
import com.applovin.impl.y4_2
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.ironsource.i6_2
import com.ironsource.k6_2
import com.ironsource.s5_2
import consent.wiring2.VendorListLocaleAction
import gv.l_2
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.i0_2
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import java.io.File
import app.rewarded.AdCallbackHandler
import ru.f0_2
import st.f
import st.g

// Forwards each callback to the target object; kind selects the call where one interface serves several uses
class TaggedDelegate(@JvmField val target : Any?, @JvmField val kind : Int) : FileDownloadTask.Callback, ActivityResultCallback<Any?>, Function<Any?, Any?>, k6_2, Executable<Any?>, LazyValue<Any?>, ListenerSet.Event<Any?>, f<Any?, Any?>, g<Any?> {
    /**
     * The target must be a List; the downloaded file is passed along with it.
     */
    override fun onComplete(p0: File) = ModelManager.TaskHandler.Companion.b(target as List<*>, p0)
    override fun onActivityResult(p0: Any?) = ActivityResultCallerKt.a(target as l_2, p0)
    /**
     * kind 2 forwards to the applovin helper; 9 and any other value call the target and cast the
     * result to Boolean or to f0_2, so a result of another type throws.
     */
    override fun apply(p0: Any?): Any? = when (kind) {
        2 -> com.applovin.impl.sdk.ad.b_2.x(target as com.applovin.impl.sdk.ad.b_2, p0 as y4_2)
        9 -> (target as VendorListLocaleAction).invoke(p0) as Boolean
        else -> (target as AdCallbackHandler).invoke(p0) as f0_2
    }

    /**
     * Ignores kind and needs an AdCallbackHandler target whose invoke returns a Boolean.
     */
    override fun test(p0: Any?): Boolean = (target as AdCallbackHandler).invoke(p0) as Boolean
    override fun a(p0: Boolean): i6_2 = s5_2.b(target as s5_2, p0)
    override fun execute(p0: Any?) = io.bidmachine.c_2.d_2.k(target as BMError, p0 as AdProcessCallback)
    /**
     * kind 5 needs an InternalGAMAd target; any other value needs a String.
     */
    override fun get(): Any? = when (kind) {
        5 -> InternalGAMAd.e(target as InternalGAMAd)
        else ->VisibilityTrackerImpl.c(target as String)
    }

    /**
     * kind 7 needs a Tracks target, and any other value an i0_2; the argument must be a
     * Player.Listener either way.
     */
    override fun invoke(p0: Any?) = when (kind) {
        7 -> SimpleBasePlayer.D(target as Tracks, p0 as Player.Listener)
        else -> z_2.h(target as i0_2, p0 as Player.Listener)
    }
}
