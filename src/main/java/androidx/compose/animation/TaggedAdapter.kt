/*
 * Bundles small adapters behind one class, where each overridden interface method forwards to a
 * single library call. The tag matters only in apply. Tag 6 turns a Bundleable into a Bundle, and
 * any other tag treats the input as a String for MediaFileParser.d. The companion holds stateless
 * arithmetic, builder and reflection helpers that keep no state between calls.
 */
package androidx.compose.animation

import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.protobuf.CodedOutputStream
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.MediaFileParser
import components.ComponentContainer
import components.ComponentFactory
import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.media3.extractor.TrackOutput
import java.net.HttpURLConnection
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import transform.Transformer
import versions.VersionComponent

class TaggedAdapter(val tag: Int) : FeatureManager.Callback,
	ComponentFactory,
	Bundleable.Creator<Bundleable>,
	Transformer,
	ListenerSet.Event<Any>,
	ChunkExtractor.Factory,
	Continuation<Any, Any>,
	CheckedFunction<Any, Any>,
	VersionComponent.DependencyScopeListener {
	
	override fun apply(input: Any): Any = when (tag) {
		6 -> (input as Bundleable).toBundle()
		else -> MediaFileParser.d(input as String)
	}
	
	override fun resolveComponent(container: ComponentContainer): Any = FirebaseInstallationsRegistrar.a(container)
	
	override fun fromBundle(bundle: Bundle): Bundleable = Player.Commands.a(bundle)
	
	override fun onCompleted(enabled: Boolean) {
		FacebookSdk.f(enabled)
	}
	
	override fun invoke(listener: Any) {
		z_2.w(listener as Player.Listener)
	}
	
	/**
	 * Returns an empty string when applicationInfo is null instead of failing, for example "34"
	 * for an app targeting SDK 34.
	 */
	override fun getTargetSdkVersion(context: Context): String {
		return context.applicationInfo?.targetSdkVersion?.toString().orEmpty()
	}
	
	/**
	 * Ignores the task and always yields HTTP_FORBIDDEN, which is 403.
	 */
	override fun then(task: Task<Any>): Any = HttpURLConnection.HTTP_FORBIDDEN
	
	/**
	 * Passes every argument straight through to MediaParserChunkExtractor.a in the same order.
	 */
	override fun createProgressiveMediaExtractor(
		trackType: Int,
		format: Format,
		enableEventMessageTrack: Boolean,
		list: kotlin.collections.List<Format>,
		output: TrackOutput,
		id: PlayerId
	): ChunkExtractor = MediaParserChunkExtractor.a(trackType, format, enableEventMessageTrack, list, output, id)
	
	companion object {
		
		@JvmStatic
		fun computeSize(value: Int, first: Int, second: Int, third: Int): Int = first + second + third + CodedOutputStream.computeUInt32SizeNoTag(value)
		
		@JvmStatic
		fun computeScaled(value: Float, factor: Float, offset: Float, scale: Float): Float = (value * factor + offset) * scale
		
		@JvmStatic
		fun newBuilder(text: String): StringBuilder = StringBuilder().append(text)
		
		@JvmStatic
		fun createProperty1(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> =
			factory.property1(PropertyReference1Impl(owner, name, signature, flags))
		
		@JvmStatic
		fun childName(identifier: String, message: String, parent: FqName): FqName {
			val name = Name.identifier(identifier)
			Intrinsics.checkNotNullExpressionValue(name, message)
			return parent.child(name)
		}
	}
}
