/*
 * Bundles stateless forwarding adapters whose only field is kind, which matters only in apply:
 * kind 4 routes a y4_2 to d3_2.i, and any other value routes it to b_2.B. Every other override
 * casts where needed and forwards its argument to one fixed static call. The companion holds
 * string builders, an error logger that writes through o0.b, and a closed triangle path helper.
 */
package android.support.v4.media

import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.applovin.impl.d3_2
import com.applovin.impl.y4_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.firebase.datatransport.TransportRegistrar
import com.mbridge.msdk.foundation.tools.o0
import em.w_2
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.media3.common.AdPlaybackState
import kotlin.jvm.internal.p_2

// Implements several callback interfaces; kind selects the call where one interface serves several uses
class b_2(@JvmField val kind : Int) : Interpolator, FeatureManager.Callback, Function<Any?, Any?>, Bundleable.Creator<com.google.android.exoplayer2.Bundleable>, Executable<Any?>, io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>, em.d_2 {
    companion object {
        @JvmStatic
        fun buildString(capacity: Int, number: Int, start: String): String {
            // capacity only presizes the builder and does not cap the text; (16, 42, "id=") gives
            // "id=42", while a negative capacity throws.
            return StringBuilder(capacity)
                .append(start)
                .append(number)
                .toString()
        }

        /**
         * (7, "v") gives "v7".
         */
        @JvmStatic
        fun toStringWithPrefix(number: Int, prefix: String): String =
            StringBuilder(prefix).append(number).toString()

        @JvmStatic
        fun logError(exception: Exception, builder: StringBuilder, tag: String) {
            // A null message is appended as the text "null", and the caller's builder keeps the
            // added text after the call.
            builder.append(exception.message)
            o0.b(tag, builder.toString())
        }

        // Checks both arguments for null under the given parameter names, then starts a builder with result
        @JvmStatic
        fun appendCheckedPair(
            prefix: CharSequence?,
            prefixName: String,
            suffix: CharSequence?,
            suffixName: String,
            result: CharSequence?
        ): StringBuilder {
            p_2.f(prefix, prefixName)
            p_2.f(suffix, suffixName)
            return StringBuilder()
                .append(result)
        }

        @JvmStatic
        fun drawTriangle(builder: PathBuilder, x: Float, y: Float, dy: Float) {
            // lineTo is absolute while the vertical step is relative; after moveTo(0,0), (4, 0, 3)
            // gives edges to (4,0), (4,3) and, through close, back to (0,0).
            builder.lineTo(x, y)
            builder.verticalLineToRelative(dy)
            builder.close()
        }
    }

    override fun onCompleted(p0: Boolean) = InstrumentManager.b(p0)
    override fun b(p0: w_2): Any? = TransportRegistrar.b(p0)
    /**
     * One body serves every caller of apply, so the argument must be a y4_2 whatever kind is.
     */
    override fun apply(p0: Any?): Any? = when (kind) {
        4 -> d3_2.i(p0 as y4_2)
        else -> com.applovin.impl.sdk.ad.b_2.B(p0 as y4_2)
    }
    /**
     * The argument must be an AdProcessCallback; this only signals that processing finished.
     */
    override fun execute(p0: Any?) = (p0 as AdProcessCallback).processFinished()
    override fun getInterpolation(p0: Float): Float = Transition.f(p0)

    // Both Creator interfaces declare fromBundle(Bundle), each with its own return type
    @Suppress("CONFLICTING_OVERLOADS")
    override fun fromBundle(p0: Bundle): Bundleable = TrackSelectionOverride.a(p0)

    @Suppress("CONFLICTING_OVERLOADS")
    override fun fromBundle(p0: Bundle): io.bidmachine.media3.common.Bundleable = AdPlaybackState.AdGroup.a(p0)

}
