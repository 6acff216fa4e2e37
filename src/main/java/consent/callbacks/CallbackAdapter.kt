/*
 * Routes callbacks from many libraries through one class. Each instance holds a target and a kind.
 * Each interface method casts the target, and any argument, to the types it expects, then forwards
 * to a function on another class or to the target itself. Only apply(Any?), get() and invoke(Any?)
 * read kind, and the other methods ignore it. A target of the wrong type is not caught at
 * construction: it fails with ClassCastException when the method is called.
 */
package consent.callbacks

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.applovin.impl.y4_2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnSuccessListener
import com.ironsource.e9_2
import com.ironsource.qe_2
import com.renlarix.sdk.MuteChangedListener
import com.renlarix.sdk.vast.VastAdRenderer
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbId
import com.smaato.sdk.core.util.fi.Predicate
import io.bidmachine.BidToken
import io.bidmachine.d0_2
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.utils.lazy.LazyValue
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity
import net.pubnative.lite.sdk.mraid.MRAIDView
import zendesk.commonui.PhotoPickerLifecycleObserver
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects which body runs for [target].
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : io.reactivex.functions.BiFunction<Any, Any, Any>, Function<Any?, Any?>, tl.f<Any?, Any?>, ListenerSet.Event<Any?>, e9_2.d_2,
    MuteChangedListener, Predicate<Any?>, dn.a_2.a_3<Any?>, OnAttributionChangedListener, LazyValue<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent<Any?>,
    MRAIDView.OnExpandCreativeFailListener, OnSuccessListener<Any?>, ActivityResultCallback<Any?> {

    override fun a(event: qe_2) {
        com.ironsource.sdk.controller.v_2.j(target as com.ironsource.sdk.controller.v_2, event)
    }

    /**
     * With kind 1 this needs a b_2 target and a y4_2 argument. Any other kind, 0 included, needs
     * an AnalyticsCollector target and a Clock argument.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            1 -> com.applovin.impl.sdk.ad.b_2.c(target as com.applovin.impl.sdk.ad.b_2, o as y4_2)
            else -> ExoPlayer.Builder.t(target as AnalyticsCollector, o as Clock)
        }
    }

    /**
     * With kind 10 this needs a BidToken target, with 11 a String, and with any other value a
     * VideoPlayerActivity. The value returned is whatever the chosen call returns.
     */
    override fun get(): Any? {
        return when (kind) {
            10 -> d0_2.b_2.a(target as BidToken)
            11 -> VisibilityTrackerImpl.f(target as String)
            else -> VideoPlayerActivity.a(target as VideoPlayerActivity)
        }
    }

    /**
     * With kind 3 this pairs a SimpleBasePlayer.State target with a Player.Listener. Any other
     * kind pairs an AnalyticsListener.EventTime target with an AnalyticsListener.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            3 -> SimpleBasePlayer.f(target as SimpleBasePlayer.State, o as Player.Listener)
            else -> DefaultAnalyticsCollector.j(target as AnalyticsListener.EventTime, o as AnalyticsListener)
        }
    }

    override fun onActivityResult(o: Any?) {
        // The list's element type is erased, so the cast checks only that o is a List, not what it
        // holds.
        @Suppress("UNCHECKED_CAST")
        PhotoPickerLifecycleObserver.a(target as PhotoPickerLifecycleObserver, o as List<Nothing>)
    }

    /**
     * attribution must be non-null, because the !! operator throws NullPointerException before the
     * tracker is reached.
     */
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        (target as AttributionTracker).onAttribution(attribution!!)
    }

    override fun onExpandFailed() {
        AdFeedbackActivity.a(target as AdFeedbackActivity)
    }

    override fun onMutedChanged(muted: Boolean) {
        VastAdRenderer.c(target as VastAdRenderer, muted)
    }

    /**
     * The target must be a one-argument function. o is passed to it unchanged, and its result is
     * discarded.
     */
    override fun onSuccess(o: Any?) {
        (target as (Any?) -> Unit).invoke(o)
    }

    override fun test(o: Any?): Boolean {
        return UbCache.b(target as UbId, o as AdMarkup)
    }

    /**
     * Registers a listener with the connector that the provider supplies. It tries origin "clx"
     * first and, if that returns null, origin "crash". The warning below is logged only when the
     * fallback succeeds.
     */
    override fun a(provider: dn.b_2<Any?>) {
        val proxy = target as gm.a_2
        val logger = hm.f.a
        logger.b("AnalyticsConnector now available.")
        val connector = provider.get() as bm.a_2
        val originLogger = im.e(connector)
        val listener = gm.b_2()
        var handle = connector.a("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = connector.a("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // On success, the handlers queued in proxy.c are replayed into a new receiver. Then both
        // the listener and the proxy switch to that receiver and to a logger built from the
        // connector. Because this runs while holding proxy's monitor, any other code that locks
        // proxy sees the copy and the four assignments as one step.
        if (handle != null) {
            logger.b("Registered Firebase Analytics listener.")
            val receiver = im.d_2()
            val blockingLogger = im.c_2(originLogger, TimeUnit.MILLISECONDS)
            synchronized(proxy) {
                @Suppress("UNCHECKED_CAST")
                for (handler in proxy.c as ArrayList<jm.a_2>) {
                    receiver.a(handler)
                }
                listener.b = receiver
                listener.a = blockingLogger
                proxy.b = receiver
                proxy.a = blockingLogger
            }
        } else {
            // This branch runs when both origins return null, and proxy's fields are left as they
            // were.
            logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * This is the BiFunction form, and kind is ignored. p0 must be the instance id String and p1
     * the AdvertisingIdClient.Info.
     */
    override fun apply(p0: Any, p1: Any): Any {
        return (target as PrivacyHeadersBuilder).invoke(p0 as String, p1 as AdvertisingIdClient.Info)
    }

    /**
     * This forwards the media3 listener and the FlagSet to z_2.B, and kind is ignored.
     */
    override fun invoke(o: Any?, set: FlagSet) {
        z_2.B(target as z_2, o as io.bidmachine.media3.common.Player.Listener, set)
    }
}
