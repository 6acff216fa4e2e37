/*
 * Bundles forwarding adapters whose kind field picks the target only in apply: 8 sends a Track to
 * Mp4Extractor, 10 sends a VastBeacon to VastBeaconTrackerCreator, and any other value sends a
 * String to RegistryXmlParser. The other overrides ignore kind and each forward to one fixed call,
 * except onFailure, which only logs. The companion holds RelativeLayout, StringBuilder and Compose
 * path helpers that mostly append to a caller's builder and return its full text.
 */
package android.support.v4.media

import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.datatransport.TransportRegistrar
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.model.VastBeacon
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator
import em.w_2
import gv.l_2
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import kotlin.jvm.internal.p_2

// Implements several callback interfaces; kind selects the call where one interface serves several uses
class c_2(@JvmField val kind : Int) : Interpolator, FeatureManager.Callback, tl.f, Bundleable.Creator<Bundleable>, Function<Any?, Any?>, OnFailureListener, io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>, Consumer<Any?>,
    CheckedFunction<Any?, Any?>, em.d_2 {
    /**
     * This single body serves both Function and CheckedFunction, so kind must agree with the
     * argument type; kind 8 given a String throws ClassCastException.
     */
    override fun apply(p0: Any?): Any? = when (kind) {
        8 -> Mp4Extractor.a(p0 as Track)
        10 -> VastBeaconTrackerCreator.a(p0 as VastBeacon)
        else -> RegistryXmlParser.b(p0 as String)
    }

    override fun b(p0: w_2): Any? = TransportRegistrar.a(p0)
    override fun onCompleted(p0: Boolean) = InstrumentManager.a(p0)
    override fun getInterpolation(p0: Float): Float = Transition.e(p0)
    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher.
     */
    override fun accept(p0: Any?) = DefaultDrmSession.b(p0 as DrmSessionEventListener.EventDispatcher)

    // Both Creator interfaces declare fromBundle(Bundle), each with its own return type
    @Suppress("CONFLICTING_OVERLOADS")
    override fun fromBundle(p0: Bundle): Bundleable = TrackSelectionParameters.fromBundle(p0)

    @Suppress("CONFLICTING_OVERLOADS")
    override fun fromBundle(p0: Bundle): io.bidmachine.media3.common.Bundleable = AudioAttributes.a(p0)

    /**
     * The failure is logged with its stack trace and not rethrown, so nothing else reacts to it
     * here.
     */
    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    companion object {
        @JvmStatic
        fun createLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
            // The one-argument addRule sets a verb with no anchor view, e.g. ALIGN_PARENT_BOTTOM.
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.addRule(rule)
            return layoutParams
        }

        @JvmStatic
        fun appendCharAndString(char: Char, string: String, sb: StringBuilder): String {
            // Appends string before char, unlike the parameter order; ('!', "hi", empty builder)
            // gives "hi!".
            sb.append(string).append(char)
            return sb.toString()
        }

        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, sb: StringBuilder): String {
            // The caller's builder is changed, and the returned text includes anything it held
            // before.
            sb.append(view.exceptionLabel())
            return sb.toString()
        }

        // Checks both arguments for null under the given parameter names, then starts a builder with result
        @JvmStatic
        fun appendCheckedSequence(
            prefix: CharSequence?,
            prefixName: String,
            suffix: l_2?,
            suffixName: String,
            result: CharSequence?
        ): StringBuilder {
            p_2.f(prefix, prefixName)
            p_2.f(suffix, suffixName)
            return StringBuilder()
                .append(result)
        }

        @JvmStatic
        fun curveAndGetNodes(
            builder: androidx.compose.ui.graphics.vector.PathBuilder,
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ): List<PathNode> {

            // Adds a smooth relative cubic whose first control point mirrors the previous curve's
            // second one; x1,y1 act as the second control point and x2,y2 as the end point.
            builder.reflectiveCurveToRelative(
                dx1 = x1,
                dy1 = y1,
                dx2 = x2,
                dy2 = y2
            )
            builder.close()
            // Returns every node in the builder, including those added before this call.
            return builder.nodes
        }

        @JvmStatic
        fun appendIntAndString(sb: StringBuilder, string: String, int: Int): String =
            sb.append(int).append(string).toString()

        @JvmStatic
        fun appendBoolAndString(sb: StringBuilder, boolean: Boolean, string: String): String =
            sb.append(boolean).append(string).toString()
    }

}
