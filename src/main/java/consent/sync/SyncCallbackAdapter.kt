/*
 * Adapts one target object to several callback interfaces, casting target to whatever each method
 * needs and using kind to choose among calls. An instance only works with the methods that fit its
 * target's type, and any other method throws ClassCastException. Mapper and Condition pass through
 * to a ConsentStateFilter or an ads lambda, execute writes into builders, get asks a provider, and
 * the player and extractor hooks hand off to media helpers.
 */
package consent.sync

import callbacks.Condition
import callbacks.Mapper
import com.lorrafen.ads.AdsLambda
import io.bidmachine.AdRequest
import io.bidmachine.BidMachine
import io.bidmachine.Executable
import io.bidmachine.ImpressionDataWriter
import io.bidmachine.NetworkAdUnit
import io.bidmachine.ads.networks.gam_dynamic.AdUnitProvider
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue

class SyncCallbackAdapter(val target: Any, val kind: Int) :
    Mapper<Any, Any>,
    Condition<Any>,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Player.Listener>,
    ProgressiveMediaExtractor.Factory {

    override fun apply(p0: Any): Any = when (kind) {
        1 -> (target as ConsentStateFilter).invoke(p0)
        else -> (target as AdsLambda).invoke(p0)
    }

    /**
     * Ignores kind; the target must be an ExtractorsFactory.
     */
    override fun createProgressiveMediaExtractor(id: PlayerId): ProgressiveMediaExtractor =
        ProgressiveMediaSource.Factory.createExtractor(target as ExtractorsFactory, id)

    override fun execute(p0: Any?) {
        when (kind) {
            // The input must be a non-null Boolean, or the cast throws.
            5 -> {
                val booleanValue = p0 as Boolean
                (target as Device.Builder).setDnd(booleanValue)
            }
            else -> ImpressionDataWriter.write(target as ContextualData.ImpressionData.Builder, p0)
        }
    }

    override fun get(): Any? = when (kind) {
        3 -> AdRequest.provideError(target as BMError)
        4 -> BidMachine.provideFlag(target as Boolean)
        else -> AdUnitProvider.provide(target as NetworkAdUnit)
    }

    /**
     * Ignores kind; notifies the given listener of the target's player state.
     */
    override fun invoke(p0: Player.Listener) {
        SimpleBasePlayer.notifyListener(target as SimpleBasePlayer.State, p0)
    }

    /**
     * The target filter must return a Boolean: a ConsentStateFilter of kind 1 returns Unit, and
     * this cast would throw.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        0 -> (target as ConsentStateFilter).invoke(p0) as Boolean
        else -> (target as ConsentStateFilter).invoke(p0) as Boolean
    }
}
