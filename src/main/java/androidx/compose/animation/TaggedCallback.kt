/*
 * Adapts function, feature-callback, listener-event and bundle-creator interfaces behind one
 * class, with the tag choosing the branch in apply and fromBundle. The companion's helpers keep no
 * state.
 */
package androidx.compose.animation

import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.applovin.impl.u2_2
import com.applovin.impl.y4_2
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.TrackGroup
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

class TaggedCallback(val tag: Int) : Function<Any, Any>,
	FeatureManager.Callback,
	ListenerSet.Event<Any>,
	Bundleable.Creator<Bundleable>,
	CheckedFunction<Any, Any> {
	
	/**
	 * Tag 2 treats the input as y4_2 for u2_2.u, and any other tag passes it to
	 * CheckedFunctionUtils.c.
	 */
	override fun apply(input: Any): Any = when (tag) {
		2 -> u2_2.u(input as y4_2)
		else -> CheckedFunctionUtils.c(input)
	}
	
	/**
	 * Tag 5 rebuilds request metadata, and any other tag rebuilds a TrackGroup.
	 */
	override fun fromBundle(bundle: Bundle): Bundleable = when (tag) {
		5 -> MediaItem.RequestMetadata.a(bundle)
		else -> TrackGroup.a(bundle)
	}
	
	override fun onCompleted(enabled: Boolean) {
		`AppEventsManager$start$1`.f(enabled)
	}
	
	override fun invoke(listener: Any) {
		(listener as Player.Listener).onRenderedFirstFrame()
	}
	
	companion object {
		
		@JvmStatic
		fun setInspectorName(info: InspectorInfo, message: String, name: String): ValueElementSequence {
			Intrinsics.checkNotNullParameter(info, message)
			info.name = name
			return info.properties
		}
		
		@JvmStatic
		fun getFromEnd(list: ArrayList<*>, offset: Int): Any? = list[list.size - offset]
	}
}
