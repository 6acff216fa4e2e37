/*
 * Groups unrelated callbacks and static helpers. The instance overrides forward to a registrar, an
 * AppLovin function, a media extractor factory and a cache check. The companion's bracket
 * functions accept kinds 1 to 4 and throw NullPointerException for any other value.
 */
package androidx.activity.result

import android.util.Log
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.vector.PathBuilder
import com.applovin.impl.y4_2
import com.mbridge.msdk.foundation.tools.t0_2
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.util.fi.Predicate
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import kotlin.jvm.internal.Intrinsics
import net.pubnative.lite.sdk.analytics.ReportingEvent
import providers.Provider
import providers.ProviderSource
import rollouts.RolloutsRegistrar

class SharedHelpers : Function<Any, Any>,
	Predicate<Any>,
	ProviderSource.Callback,
	ProgressiveMediaExtractor.Factory {
	
	/**
	 * Registers the rollouts subscriber that the provider supplies. The log line below does not
	 * affect registration.
	 */
	override fun onAvailable(provider: Provider) {
		(provider.get() as RolloutsRegistrar).register()
		// Logs only when the "FirebaseCrashlytics" tag is enabled at DEBUG level.
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
		}
	}
	
	override fun apply(input: Any): Any = com.applovin.impl.sdk.ad.b_2.P(input as y4_2)
	
	override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor = MediaParserExtractorAdapter(playerId)
	
	override fun test(item: Any): Boolean = UbCache.a(item as AdMarkup)
	
	companion object {
		
		@JvmStatic
		fun openingBracket(kind: Int): Char = when (kind) {
			1 -> '{'
			2 -> '['
			3 -> '{'
			4 -> '['
			else -> throw NullPointerException()
		}
		
		@JvmStatic
		fun closingBracket(kind: Int): Char = when (kind) {
			1 -> '}'
			2 -> ']'
			3 -> '}'
			4 -> ']'
			else -> throw NullPointerException()
		}
		
		@JvmStatic
		fun normalizeKind(kind: Int): Int = when (kind) {
			1 -> 1
			2 -> 2
			3 -> 3
			4 -> 4
			else -> throw NullPointerException()
		}
		
		@JvmStatic
		fun dpToPx(value: Float): Int = t0_2.a(com.mbridge.msdk.foundation.controller.c_2.n().d(), value)
		
		@JvmStatic
		fun appendChar(ch: Char, message: String, builder: StringBuilder): String {
			val sb = builder.append(ch)
			val text = sb.toString()
			Intrinsics.checkNotNullExpressionValue(text, message)
			return text
		}
		
		@JvmStatic
		fun joinStrings(first: String, second: String, third: String): StringBuilder {
			val sbl = StringBuilder(first)
			val sb = sbl.append(second)
			val result = sb.append(third)
			return result
		}
		
		@JvmStatic
		fun buildLinePath(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<*> {
			builder.lineTo(x1, y1)
			builder.lineTo(x2, y2)
			builder.close()
			return builder.nodes
		}
		
		@JvmStatic
		fun populateEvent(event: ReportingEvent, adFormat: String, platform: String) {
			event.setTimestamp(System.currentTimeMillis())
			event.setAdFormat(adFormat)
			event.setPlatform(platform)
		}
	}
}
