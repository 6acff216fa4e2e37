/*
 * Collects single-method adapters in one stateless class: each override takes its argument, casts
 * it where needed, and passes it to one static helper of another library, returning that helper's
 * result. Because the class has no fields, a single instance can be handed to any of the listed
 * callback types at once. The companion holds unrelated static helpers for protobuf merging and
 * sizing, label building, vector path edges and RelativeLayout rules.
 */
package android.support.v4.media

import android.content.Context
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.applovin.impl.y4_2
import com.explorestack.protobuf.StringValue
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.video.VideoSize
import com.google.firebase.datatransport.TransportRegistrar
import com.google.protobuf.CodedOutputStream
import em.w_2
import gv.p_2
import io.bidmachine.Executable
import io.bidmachine.SessionManager
import io.bidmachine.media3.common.AdPlaybackState

class a_2 : DoubleFunction, Interpolator, Function<Any?, Any?>, Bundleable.Creator<Bundleable>, Executable<Any?>,
    io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>, em.d_2 {
    companion object {
        @JvmStatic
        fun mergeValues(value1: StringValue, value2: StringValue): StringValue{
            // Protobuf messages are immutable, so neither input changes; value2's set fields
            // overwrite those copied from value1, and buildPartial skips the required-field check.
            return StringValue.newBuilder(value1).mergeFrom(value2).buildPartial()
        }

        @JvmStatic
        fun computeSize(fieldNumber: Int, fromStart: Int, content: Int, fromEnd: Int): Int {
            // The varint size of fieldNumber is 1 byte for 0..127 and 2 bytes for 128..16383, and
            // a negative int counts as 5; e.g. (300, 1, 5, 1) gives 2+1+5+1 = 9.
            return CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + fromStart + content + fromEnd
        }

        @JvmStatic
        fun buildLabel(index: Int, prefix: String, start: String): StringBuilder {
            // Returns the builder rather than a String so the caller can keep appending; (3,
            // "item", "-") holds "item3-".
            return StringBuilder(prefix).append(index).append(start)
        }

        @JvmStatic
        fun drawRectPath(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
            // Draws two open edges from (x, y); e.g. (0, 0, 4, 2) adds lines to (4, 0) and then
            // (4, 2), leaving the pen there without closing.
            builder.moveTo(x, y)
            builder.horizontalLineToRelative(dx)
            builder.verticalLineToRelative(dy)
        }

        @JvmStatic
        fun addRuleFromHash(text: String, index: Int, params: RelativeLayout.LayoutParams, rule: Int) {
            // substring throws if index is past the end of text.
            val key = text.substring(index)
            // The hash of the tail becomes the anchor id of the rule, so only a view whose id
            // equals that hash can match it.
            params.addRule(rule, key.hashCode())
        }

        // Checks both arguments for null under the given parameter names, then starts a builder with result
        @JvmStatic
        fun appendChecked(
            prefix: CharSequence?,
            prefixName: String,
            suffix: p_2?,
            suffixName: String,
            result: CharSequence?
        ): StringBuilder {
            kotlin.jvm.internal.p_2.f(prefix, prefixName)
            kotlin.jvm.internal.p_2.f(suffix, suffixName)
            return StringBuilder()
                .append(result)
        }
    }

    /**
     * The cast throws ClassCastException for any argument that is not a y4_2.
     */
    override fun apply(p0: Any?): Any? = com.applovin.impl.sdk.ad.b_2.I(p0 as y4_2)
    override fun b(container: w_2): Any? = TransportRegistrar.c(container)
    override fun getInterpolation(p0: Float): Float = Transition.h(p0)
    /**
     * The argument must be a Context; other types fail at the cast.
     */
    override fun execute(p0: Any?) = SessionManager.b(p0 as Context)
    override fun invoke(p0: Double): Double = ColorSpaces.b(p0)

    // Both Creator interfaces declare fromBundle(Bundle), each with its own return type
    @Suppress("CONFLICTING_OVERLOADS")
    override fun fromBundle(p0: Bundle): Bundleable = VideoSize.a(p0)

    @Suppress("CONFLICTING_OVERLOADS")
    override fun fromBundle(p0: Bundle): io.bidmachine.media3.common.Bundleable = AdPlaybackState.a(p0)
}
