/*
 * Gathers several unrelated SDK callback interfaces into one stateless class, where each override
 * passes its argument to a single library call or returns a fixed value. The instance has no
 * fields, so one object can serve every interface at once, and calls may come in any order. The
 * companion holds static helpers that callers can use without an instance: mode checks, key
 * strings and Kotlin reflection objects.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.Bundle
import android.util.JsonReader

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import io.bidmachine.Function
import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.Player

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

import mn.ContextInfo
import om.JsonReaderHelper

class SdkCallbackAdapter : FeatureManager.Callback, ListenerSet.Event<Any>, ChunkExtractor.Factory,
    Function<Any, Any>, Bundleable.Creator<Bundleable>, Continuation<Any?, Any>,
    JsonReaderHelper.JsonParserCallback, ContextInfo.Extractor {

    companion object {

        // Values other than 1 to 4 are rejected.
        @JvmStatic
        fun isSupportedMode(mode: Int): Boolean =
            mode == 1 || mode == 2 || when (mode) {
                3, 4 -> false
                else -> throw NullPointerException()
            }

        // Values other than 1 to 4 are rejected.
        @JvmStatic
        fun isEnabledFlag(flag: Int): Boolean =
            flag == 1 || flag == 3 || when (flag) {
                2, 4 -> false
                else -> throw NullPointerException()
            }

        /**
         * Joins the parts with no separator, so prefix "id", timestamp 42 and type 'x' give
         * "id42x".
         */
        @JvmStatic
        fun buildKey(prefix: String, timestamp: Int, type: Char): String =
            StringBuilder(prefix).append(timestamp).append(type).toString()

        /**
         * Appends the string form of the KClass that factory returns for parentFqn to sb, then
         * returns the whole buffer, including any text sb already held.
         */
        @JvmStatic
        fun appendKotlinClassName(factory: ReflectionFactory, parentFqn: Class<*>, sb: StringBuilder): String =
            sb.append(factory.getOrCreateKotlinClass(parentFqn)).toString()

        /**
         * Builds a reference to the named property of jClass and has factory turn it into a
         * KMutableProperty1.
         */
        @JvmStatic
        fun createMutableProperty(jClass: Class<*>,
            fieldName: String, signature: String, index: Int, factory: ReflectionFactory): KMutableProperty1<*, *> =
            factory.mutableProperty1(MutablePropertyReference1Impl(jClass, fieldName, signature, index))

        @JvmStatic
        fun appendClassName(jClass: Class<*>, sb: StringBuilder, suffix: String) {
            // Class.name is the JVM binary name, so a nested class shows a dollar sign before its
            // own name; suffix follows with no separator, and sb is changed in place.
            sb.append(jClass.name)
            sb.append(suffix)
        }
    }

    //JsonReaderHelper.JsonParserCallback

    override fun parse(reader: JsonReader): Any {
        return JsonReaderHelper.parseObject(reader)
    }

    //ListenerSet.Event

    override fun invoke(listener: Any) {
        (listener as com.google.android.exoplayer2.Player.Listener).onSeekProcessed()
    }

    //FeatureManager.Callback

    override fun onCompleted(hasErrors: Boolean) {
        FacebookSdk.a(hasErrors)
    }

    //ChunkExtractor.Factory

    override fun createProgressiveMediaExtractor(
        bundleId: Int,
        format: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>,
        output: TrackOutput,
        playerId: PlayerId
    ): ChunkExtractor {
        return MediaParserChunkExtractor.a(bundleId, format, enableEventMessageTrack, closedCaptionFormats, output, playerId)
    }

    //ContextInfo.Extractor

    override fun extract(context: Context): String {
        // Gives the app's minimum SDK level as decimal text, so 21 becomes "21". The result is an
        // empty string when applicationInfo is null.
        return context.applicationInfo?.minSdkVersion?.toString().orEmpty()
    }

    //Bundleable.Creator

    override fun fromBundle(bundle: Bundle): Bundleable {
        return Player.PositionInfo.a(bundle)
    }

    //Function

    override fun apply(str: Any): Any {
        // Any input becomes its toString text, so an argument that is not a string is accepted
        // too.
        return str.toString()
    }

    //Continuation

    override fun then(task: Task<Any?>): Any {
        // The task is never inspected, and every completion maps to -1.
        return -1
    }
}
