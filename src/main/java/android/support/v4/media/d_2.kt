/*
 * Groups stateless forwarding adapters with no kind field, so each interface always maps to one
 * fixed call, with arguments cast to the type that call expects. The companion adds a builder
 * helper, a Compose helper that opens a replaceable group and reports tracing state, and a
 * Long-to-text helper.
 */
package android.support.v4.media

import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.util.fi.Predicate
import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.ColorInfo
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import kotlin.jvm.internal.p_2
import st.f
import su.z_2

class d_2 : Interpolator, FeatureManager.Callback, Bundleable.Creator<Bundleable>, Consumer<Any?>, Predicate<Any?>, f<Throwable, Any?> {
    override fun onCompleted(p0: Boolean) = InstrumentManager.c(p0)

    // Maps any error to the unit value
    override fun apply(p0: Throwable): Any? = z_2.a
    override fun getInterpolation(p0: Float): Float = Transition.c(p0)
    /**
     * The argument must be an EventDispatcher; this tells its listeners the DRM keys were
     * restored.
     */
    override fun accept(p0: Any?) = (p0 as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
    override fun fromBundle(p0: Bundle): Bundleable = ColorInfo.a(p0)
    /**
     * The argument must be a Param; any other type fails at the cast.
     */
    override fun test(p0: Any?) = Report.b(p0 as Param)

    companion object {
        @JvmStatic
        fun appendPair(builder: StringBuilder, first: String, second: String): String {
            // The caller's builder changes; "x" with ("a", "b") returns "xab".
            builder.append(first).append(second)
            return builder.toString()
        }

        // Checks insets for null under the given parameter name, then opens a replaceable group
        @JvmStatic
        fun startGroupAndCheckTrace(
            insets: WindowInsets.Companion?,
            tag: String,
            composer: Composer,
            changed: Int
        ): Boolean {
            p_2.f(insets, tag)
            // Each group started here must be closed with endReplaceableGroup on the same
            // composer, or the composition's group structure breaks.
            composer.startReplaceableGroup(changed)
            // Lets the caller decide whether to emit trace events for this group.
            return isTraceInProgress()
        }

        @JvmStatic
        fun buildLongString(number: Long, text: String) : String{
            // (5L, "n=") gives "n=5".
            return StringBuilder(text).append(number).toString()
        }
    }
}
