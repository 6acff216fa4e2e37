/*
 * Implements many callback and factory interfaces from several SDKs in one stateless class, and
 * most overrides just cast or forward their argument to one library call. Two overrides hold real
 * logic. parse reads a JSON object into a NativeLibraryInfo and requires all three of its fields.
 * create builds a ComponentBundle around one process-wide InstanceHolder that every call shares.
 * The device-type extractor checks system features in a fixed order, and the companion helpers
 * build index values, log lines and strings, with parse using concatWith for its error text.
 */
package androidx.compose.foundation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.JsonReader
import android.util.Log

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence

import com.applovin.impl.sdk.n_2
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.smaato.sdk.core.util.UIUtils
import com.smaato.sdk.core.util.fi.Function

import em.ComponentContainer
import em.ComponentFactory
import em.TypeKeys

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.core.Utils
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.Rating
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder
import io.bidmachine.media3.extractor.mp3.Mp3Extractor
import io.bidmachine.utils.lazy.LazyValue

import java.io.IOException
import java.util.UUID

import mn.ComponentBundle
import mn.ComponentMarker
import mn.ContextInfo
import mn.InstanceHolder
import nm.NativeLibraryInfo
import om.JsonReaderHelper

class NativeLibraryInfoParser : FeatureManager.Callback, Bundleable.Creator<Bundleable>, Function<Any, Any>,
    Executable<Any>, LazyValue<Any>,
    io.bidmachine.media3.common.Bundleable.Creator<io.bidmachine.media3.common.Bundleable>, ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any>, Id3Decoder.FramePredicate, ComponentFactory,
    JsonReaderHelper.JsonParserCallback, ContextInfo.Extractor {

    companion object {
        @JvmStatic
        fun computeIndex(k1: Int, i1: Int, i2: Int, i3: Int): Int = k1 / i1 * i2 + i3

        @JvmStatic
        fun addInspectorProperty(value: Boolean, builder: ValueElementSequence,
            name: String, info: InspectorInfo): ValueElementSequence {
            // The value is written under name in builder, but the method returns info's own
            // properties sequence rather than builder.
            builder.set(name, value)
            return info.properties
        }

        @JvmStatic
        fun generateUniqueId(prefix: String): String {
            // Returns a new random UUID in its 36-character text form on each call.
            val id = UUID.randomUUID().toString()
            return id
        }

        @JvmStatic
        fun concatWith(prefix: String, builder: StringBuilder) = StringBuilder(prefix).append(builder).toString()

        @JvmStatic
        fun logWarning(value: Int, message: String, tag: String) {
            // The logged text is message followed by value, so "retry " and 2 give "retry 2",
            // written at warning level under tag.
            Log.w(tag, StringBuilder(message).append(value).toString())
        }

        @JvmStatic
        fun logListenerEvent(sb: StringBuilder, listener: MaxAdListener, logger: n_2, event: String) {
            // The listener's toString text is appended to sb, which is changed in place. The whole
            // buffer then goes to logger.a together with event.
            sb.append(listener)
            logger.a(event, sb.toString())
        }

        @JvmStatic
        fun logAdapterMessage(messageBuilder: StringBuilder, message: String, adapter: GoogleMediationAdapter) {
            // Appends message to messageBuilder in place and passes the full text to the adapter's
            // log method.
            adapter.log(messageBuilder.append(message).toString())
        }
    }

    override fun apply(str: Any): Any {
        // The argument must be a DisplayMetrics; anything else fails the cast with
        // ClassCastException.
        return UIUtils.a(str as DisplayMetrics)
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Expects the reader to be at the start of an object; the fields may come in any order.
        reader.beginObject()
        var buildId: String? = null
        var architecture: String? = null
        var libraryName: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.nextName()) {
                "arch" -> {
                    architecture = reader.nextString()
                    if (architecture == null) throw NullPointerException("Null arch")
                }
                "buildId" -> {
                    buildId = reader.nextString()
                    if (buildId == null) throw NullPointerException("Null buildId")
                }
                "libraryName" -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) throw NullPointerException("Null libraryName")
                }
                else -> {
                    // Values under unknown keys are skipped whole, including nested objects or
                    // arrays, so the loop continues at the next name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so the reader has moved past it even when the
        // method then throws.
        reader.endObject()
        // The constructor takes arch, libraryName and buildId in that order, which differs from
        // the order in which the locals are declared.
        if (architecture != null && libraryName != null && buildId != null) {
            return NativeLibraryInfo(architecture, libraryName, buildId)
        }
        // Absent fields are listed in the fixed order arch, libraryName, buildId, each with a
        // leading space. An object holding only arch therefore gives "Missing required properties:
        // libraryName buildId".
        val missing = StringBuilder()
        if (architecture == null) {
            missing.append(" arch")
        }
        if (libraryName == null) {
            missing.append(" libraryName")
        }
        if (buildId == null) {
            missing.append(" buildId")
        }
        throw IllegalStateException(concatWith("Missing required properties:", missing))
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        // The listener must be an AnalyticsListener, or the cast throws ClassCastException; the
        // listener and flags go unchanged to DefaultAnalyticsCollector.h.
        DefaultAnalyticsCollector.h(listener as AnalyticsListener, flags)
    }

    override fun invoke(listener: Any) {
        (listener as Player.Listener).onRenderedFirstFrame()
    }

    override fun onCompleted(failed: Boolean) {
        FacebookSdk.c(failed)
    }

    override fun get(): Any {
        return Utils.a()
    }

    override fun evaluate(timeUs: Int, chunkMediaSequences: Int, sampleOffset: Int,
        lowIndex: Int, highIndex: Int): Boolean {
        return Mp3Extractor.b(timeUs, chunkMediaSequences, sampleOffset, lowIndex, highIndex)
    }

    override fun create(container: ComponentContainer): Any {
        // Markers are collected from the container before the holder is looked up, and all of them
        // go into the bundle.
        val markers = container.getAll(TypeKeys.of(ComponentMarker::class.java))
        // Shared holder, created lazily with double-checked locking.
        var holder = InstanceHolder.instance
        if (holder == null) {
            synchronized(InstanceHolder::class.java) {
                // Reading again under the lock stops two callers that both saw null from each
                // creating a holder. Once the holder is set, later calls skip the lock.
                holder = InstanceHolder.instance
                if (holder == null) {
                    holder = InstanceHolder()
                    InstanceHolder.instance = holder
                }
            }
        }
        // Every bundle built here shares the same holder instance.
        return ComponentBundle(markers, holder)
    }

    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return Format.a(bundle)
    }

    override fun extract(context: Context): String {
        // The embedded feature is only tested on SDK 26 or later; on older systems such a device
        // falls through to the empty string.
        val sdkInt = Build.VERSION.SDK_INT
        // The checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch gives "tv". When no feature matches, the result is an empty string.
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded" else ""
    }

    override fun execute(callback: Any) {
        (callback as AdProcessCallback).processDestroy()
    }

    override fun fromBundle(bundle: Bundle): io.bidmachine.media3.common.Bundleable {
        return Rating.a(bundle)
    }

}
