/*
 * Lets one object stand in for several single-method callback interfaces. Each override casts
 * source to the one type that method expects and passes it to a static helper. adapterType is read
 * only by get() and invoke(listener); every other method ignores it. A source of the wrong type
 * makes the called method throw ClassCastException, so whoever builds the adapter must pair each
 * source with the interface it will be used through.
 */
package ads.analytics.stability

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.internal.Callback
import consentflow.StateCombiner

import io.bidmachine.NetworkAdUnit
import io.bidmachine.NetworkConfig
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.utils.lazy.LazyValue
import io.bidmachine.w0_2
import io.reactivex.functions.BiFunction

import net.pubnative.lite.sdk.TopicManager
import net.pubnative.lite.sdk.provider.TopicProvider
import io.bidmachine.media3.common.util.ListenerSet as BidMachineListenerSet

class CallbackAdapter(
    private val source: Any?,
    private val adapterType: Int
) : BiFunction<Any, Any, Any?>, ListenerSet.Event<Any>, Callback<Any>, callbacks.Condition<Any>, LazyValue<Any?>,
    BidMachineListenerSet.Event<Any>, em.d_2<Any?>, TopicProvider.Callback {

    override fun apply(p0: Any, p1: Any): Any {
        // The combiner's result must be a Triple. Any other type throws here.
        return (source as StateCombiner).invoke(p0, p1) as Triple<*, *, *>
    }

    override fun b(container: em.w_2): Any? {
        return FirebaseMessagingRegistrar.a(source as em.v_2<*>, container)
    }

    override fun call(value: Any) {
        RenlaRixInterstitialAd.e(source as RenlaRixInterstitialAd, value as String)
    }

    /**
     * Types 4 and 5 pick their own helpers; every other adapterType, including 1, falls through to
     * the WaterfallLoader helper.
     */
    override fun get(): Any? {
        return when (adapterType) {
            4 -> w0_2.e(source as NetworkConfig)
            5 -> io.bidmachine.ads.networks.gam.g.b(source as NetworkAdUnit)
            else -> WaterfallLoader.b(source as WaterfallLoader)
        }
    }

    /**
     * Only type 1 goes to DefaultAnalyticsCollector; any other value treats source as a
     * SimpleBasePlayer.State.
     */
    override fun invoke(listener: Any) {
        when (adapterType) {
            1 -> DefaultAnalyticsCollector.l0(source as AnalyticsListener.EventTime, listener as AnalyticsListener)
            else -> SimpleBasePlayer.R(source as SimpleBasePlayer.State, listener as Player.Listener)
        }
    }

    override fun onResult(list: List<*>?) {
        TopicManager.a(source as TopicManager, list)
    }

    /**
     * InterruptedCheck returns its argument unchanged, so this yields p0 itself once it is cast to
     * Boolean.
     */
    override fun test(p0: Any): Boolean {
        return (source as InterruptedCheck).invoke(p0 as Boolean)
    }
}
