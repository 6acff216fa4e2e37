/*
 * Implements many single-method callback interfaces in one class: each override casts the stored
 * target to the type that interface needs and forwards the call to it. The tag picks the branch in
 * get and test only; the other overrides ignore it. Both fields are immutable. If a target of the
 * wrong type reaches an override, the cast throws ClassCastException.
 */
package androidx.activity.result

import com.ironsource.b0_2
import com.ironsource.md_2
import com.ironsource.y_2
import com.ironsource.z_2
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.controller.FullscreenChangedListener
import consent.wiring2.SyncEventHandler
import consent.sync.ConsentFilter
import filter.Filter
import handlers.StageHandler
import io.bidmachine.BidToken
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.d0_2
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.lazy.LazyValue
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity
import net.pubnative.lite.sdk.views.CloseableContainer
import pipeline.Pipeline
import processors.StageProcessor
import handlers.ResultHandler

class DelegatingCallback(
	val target: Any,
	val tag: Int
) : ActivityResultCallback<Any?>,
	b0_2,
	FullscreenChangedListener,
	Filter,
	LazyValue<Any>,
	ListenerSet.Event<Any>,
	CloseableContainer.OnCloseListener,
	StageHandler {
	
	/**
	 * Tag 5 treats target as a BidToken and passes it to d0_2.c; any other tag treats it as an
	 * InternalGAMAd.
	 */
	override fun get(): Any = when (tag) {
		5 -> d0_2.c(target as BidToken)
		else -> InternalGAMAd.c(target as InternalGAMAd)
	}
	
	override fun invoke(listener: Any) {
		SimpleBasePlayer.n(target as MediaMetadata, listener as Player.Listener)
	}
	
	override fun onStage(stage: Pipeline.Stage) {
		(target as StageProcessor).process(stage)
	}
	
	override fun a(request: z_2): y_2 = md_2.j(target as md_2, request)
	
	/**
	 * Tag 4 sends the item to a SyncEventHandler, and every other tag to a ConsentFilter. The
	 * result is cast to Boolean, so a non-Boolean result throws ClassCastException.
	 */
	override fun test(item: Any): Boolean = when (tag) {
		4 -> (target as SyncEventHandler).invoke(item) as Boolean
		3 -> (target as ConsentFilter).invoke(item) as Boolean
		else -> (target as ConsentFilter).invoke(item) as Boolean
	}
	
	override fun onActivityResult(result: Any?) {
		(target as ResultHandler).invoke(result)
	}
	
	override fun onClose() {
		(target as HyBidRewardedActivity).closeButtonClicked()
	}
	
	override fun onFullscreenChanged(fullscreen: Boolean) {
		VastAdRenderer.g(target as VastAdRenderer, fullscreen)
	}
}
