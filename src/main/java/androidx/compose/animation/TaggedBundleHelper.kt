/*
 * Adapts bundle decoding, a feature-check callback and DRM reference release behind one class. The
 * tag chooses which type fromBundle rebuilds. The companion adds stateless helpers for strings,
 * colour maps and Compose groups.
 */
package androidx.compose.animation

import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.TrackSelectionOverride
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

class TaggedBundleHelper(
	val tag: Int
) : FeatureManager.Callback,
	Bundleable.Creator<Bundleable>,
	DrmSessionManager.DrmSessionReference {
	
	/**
	 * Tag 5 rebuilds a subtitle configuration, and any other tag rebuilds a track selection
	 * override.
	 */
	override fun fromBundle(bundle: Bundle): Bundleable = when (tag) {
		5 -> MediaItem.SubtitleConfiguration.a(bundle)
		else -> TrackSelectionOverride.a(bundle)
	}
	
	override fun onCompleted(enabled: Boolean) {
		`AppEventsManager$start$1`.k(enabled)
	}
	
	override fun release() {
		DrmSessionManager.DrmSessionReference.a()
	}
	
	companion object {
		
		@JvmStatic
		fun appendMessage(e: Throwable, builder: StringBuilder): String = builder.append(e.message).toString()
		
		@JvmStatic
		fun expression(locale: Locale, message: String, text: String, targetLocale: Locale, resultMessage: String): String {
			Intrinsics.checkNotNullExpressionValue(locale, message)
			return text.lowercase(targetLocale).apply { Intrinsics.checkNotNullExpressionValue(this, resultMessage) }
		}
		
		@JvmStatic
		fun putRgbColor(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
			// Color.rgb sets alpha to 255: (255, 0, 0) stores 0xFFFF0000.
			map[key] = Color.rgb(red, green, blue)
		}
		
		@JvmStatic
		fun putTwoValues(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
			// If both keys are equal, second overwrites first.
			map[firstKey] = first
			map[secondKey] = second
		}
		
		@JvmStatic
		fun beginGroup(modifier: Modifier, message: String, composer: Composer, key: Int): Boolean {
			Intrinsics.checkNotNullParameter(modifier, message)
			composer.startReplaceableGroup(key)
			return isTraceInProgress()
		}
	}
}
