/*
 * Adapts one stored value to several callback interfaces. Each method casts value and its
 * arguments to the types that kind selects, then delegates to them. A value or argument of the
 * wrong type for the chosen kind fails with ClassCastException. execute and the two-argument apply
 * ignore kind.
 */
package ads.callbacks

import androidx.room.k_2
import com.explorestack.protobuf.adcom.Context
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector
import consent2.ConsentManagerImpl
import io.bidmachine.BidMachine
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.reactivex.SingleSource
import functions.ValueFunction
import callbacks.Condition

/** One object serving several callback interfaces; [kind] selects the behaviour. */
class MultiFunction(
    val value: Any,
    val kind: Int,
) : ValueFunction<Any, Any>, Condition<Any>, LazyValue<Any>, Executable<Any>, ListenerSet.Event<Any>, BiFunction<Any, Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        // Kind 0 requires a String result; every other kind casts value to k_2 and expects a
        // SingleSource.
        0 -> (value as com.renlarix.sdk.b_2).invoke(input) as String
        else -> {
            val listener = value as k_2
            listener.invoke(input) as SingleSource<*>
        }
    }

    override fun execute(input: Any) {
        (value as Context.Device.Builder).setHwv(input as String)
    }

    override fun get(): Any = when (kind) {
        // Kinds 3 and 4 are handled explicitly; any other kind, including ones used by other
        // methods, takes the Anchor branch.
        3 -> io.bidmachine.c_2.d(value as io.bidmachine.c_2)
        4 -> BidMachine.e(value as String)
        else -> io.bidmachine.ads.networks.adaptiverendering.f.a(value as Rendering.Phase.ViewComponent.Layout.Constraint.Anchor)
    }

    override fun invoke(listener: Any) {
        when (kind) {
            // Only kind 7 uses the SimpleBasePlayer state; all other kinds expect a VideoSize.
            7 -> SimpleBasePlayer.E(value as SimpleBasePlayer.State, listener as Player.Listener)
            else -> z_2.c_2.e(value as VideoSize, listener as Player.Listener)
        }
    }

    override fun test(input: Any): Boolean = when (kind) {
        1 -> (value as k_2).invoke(input) as Boolean
        else -> (value as ConsentManagerImpl).boolSubject.w() == true
    }

    override fun apply(t: Any, u: Any): Any {
        val entry = t as Map.Entry<*, *>
        val text = u as String
        return MacroInjector.a(value as MacroInjector, entry, text)
    }
}
