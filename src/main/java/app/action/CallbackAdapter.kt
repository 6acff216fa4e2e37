/*
 * Dispatches many callback interfaces to one untyped target, with kind choosing the branch. Each
 * method checks its own set of kind numbers and sends every other value to its last branch, so one
 * instance meaningfully serves only the methods its kind was built for. Most branches cast target
 * and arguments and forward them to static helpers or to a ListenerAdapter or UnitCallback.
 */
package app.action

import androidx.core.view.accessibility.AccessibilityManagerCompat
import callbacks.UnitCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.search.SearchBar
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache
import com.smaato.sdk.core.network.Request
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor
import com.smaato.sdk.core.util.fi.Predicate
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.i0_2
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor
import io.bidmachine.media3.extractor.mp4.Track
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import io.bidmachine.w_2
import java.io.OutputStream
import reactive.SingleProvider
import reactivefunctions.Filter
import reactivefunctions.Mapper
import transform.TransformFunction

class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Mapper<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    Predicate<Any?>,
    Request.Body,
    Filter<Any?>,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    TransformFunction<Any?, Any?> {

    /**
     * Kind 0 expects ListenerAdapter to return a SingleProvider, and kind 12 returns the track
     * modified by the extractor; other kinds run a UnitCallback and return Unit.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        0 -> (target as ListenerAdapter).invoke(o) as SingleProvider
        12 -> (target as FragmentedMp4Extractor).modifyTrack(o as Track?)
        else -> (target as UnitCallback).invoke(o) as Unit
    }

    override fun execute(): Any? = Uploader.c(target as Uploader?)

    /**
     * Kinds 6 and 7 and the fallback each cast target to a different type, so a mismatched kind
     * throws ClassCastException.
     */
    override fun get(): Any? = when (kind) {
        6 -> io.bidmachine.c_2.d_2.f(target as io.bidmachine.c_2?)
        7 -> w_2.b(target as BMError?)
        else -> io.bidmachine.ads.networks.adaptiverendering.f.e(
            target as Rendering.Phase.ViewComponent.Layout.Constraint.Anchor?
        )
    }

    /**
     * Kinds 9 and 10 notify a Player.Listener, and other kinds notify an AnalyticsListener with an
     * event time.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            9 -> SimpleBasePlayer.K(target as SimpleBasePlayer.State?, listener as Player.Listener?)
            10 -> z_2.r(target as i0_2?, listener as Player.Listener?)
            else -> DefaultAnalyticsCollector.F(
                target as AnalyticsListener.EventTime?,
                listener as AnalyticsListener?
            )
        }
    }

    override fun onTouchExplorationStateChanged(isEnabled: Boolean) {
        SearchBar.a(target as SearchBar?, isEnabled)
    }

    /**
     * Kind 3 tests a string against a map, kind 5 needs ListenerAdapter to return a Boolean, and
     * other kinds check a string with the AppConfigChecker target.
     */
    override fun test(o: Any?): Boolean = when (kind) {
        3 -> VersionBasedDnsResourceCache.c(target as String?, o as Map<*, *>?)
        5 -> (target as ListenerAdapter).invoke(o) as Boolean
        else -> AppConfigChecker.a(target as AppConfigChecker?, o as String?)
    }

    /**
     * The request body is the target byte array, written to the stream on each call.
     */
    override fun writeTo(out: OutputStream) {
        LoggingInterceptor.a(target as ByteArray?, out)
    }
}
