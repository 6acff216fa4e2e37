/*
 * Adapts one stored object to many callback interfaces, so a single class can be handed to
 * whichever API needs that callback. Each override casts the field b to the type its callback
 * expects and passes b and the call's arguments to a method or static helper on that type. The
 * field a matters only in get and invoke, where it picks among several targets that share one
 * interface method. The type held in b must match the interface the instance is called through, or
 * the cast throws at call time.
 */
package com.google.android.exoplayer2.extractor.flac

import android.content.Context
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchView
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import consent.sync.SyncRequestMapper
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.c_2
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.i0_2
import io.bidmachine.media3.exoplayer.z_2
import io.bidmachine.utils.BMError
import io.bidmachine.utils.ThrowableRunnable
import io.bidmachine.utils.lazy.LazyValue
import io.bidmachine.y_2
import java.util.concurrent.Callable
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory
import io.reactivex.rxjava3.core.Single
import functions.ValueFunction

/**
 * Casts written as a nullable type let a null b through to the target. The casts in
 * timeUsToTargetTime, apply and then are not nullable, so a null b throws there.
 */
class a_2(
    val b: Any?,
    val a: Int
) : BinarySearchSeeker.SeekTimestampConverter,
    OnApplyWindowInsetsListener,
    BiddingTokenCallback,
    ValueFunction<Any, Any?>,
    LazyValue<Any?>,
    ThrowableRunnable,
    ListenerSet.Event<Any?>,
    Continuation<Any?, Any?>,
    AdRequestFactory.Callback {

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // Maps a time in microseconds to a FLAC sample number, which becomes the target value the
        // binary search seeks on.
        return (b as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        return SearchView.h(b as SearchView?, v, insets)
    }

    override fun onBiddingTokenCollected(token: String?) {
        PangleAdapter.b(b as BiddingDataCallback?, token)
    }

    override fun onRequestCreated(adRequest: AdRequest?) {
        RequestManager.a(b as RequestManager?, adRequest)
    }

    override fun apply(p0: Any): Single<*>? {
        // A result that is not a Single fails the cast here. A null result passes through.
        return (b as SyncRequestMapper).invoke(p0) as Single<*>?
    }

    override fun then(p0: Task<Any?>): Any? {
        // The finished task p0 is ignored: the continuation calls the Callable and chains the Task
        // it returns. A result that is not a Task fails the cast.
        return (b as Callable<*>).call() as Task<*>?
    }

    override fun get(): Any? {
        // Only 4, 6 and 7 have their own branches. Any other value, for example 5, falls to the
        // last branch and casts b to String.
        return when (a) {
            4 -> {
                c_2.d_2.h(b as BMError?)
            }

            6 -> {
                InternalGAMAd.f(b as InternalGAMAd?)
            }

            7 -> {
                WaterfallLoader.e(b as WaterfallLoader?)
            }

            else -> {
                VisibilityTrackerImpl.j(b as String?)
            }
        }
    }

    override fun invoke(p0: Any?) {
        // ListenerSet calls this once per registered listener, passing that listener as p0. The
        // value 9 or 10 picks the target, and every other value goes to the analytics branch.
        when (a) {
            9 -> {
                SimpleBasePlayer.i(b as SimpleBasePlayer.State?, p0 as Player.Listener?)
            }

            10 -> {
                z_2.c(b as i0_2?, p0 as Player.Listener?)
            }

            else -> {
                DefaultAnalyticsCollector.U(b as AnalyticsListener.EventTime?, p0 as AnalyticsListener?)
            }
        }
    }

    /**
     * Ignores a and always passes b as a Context.
     */
    override fun run() {
        y_2.d(b as Context?)
    }
}
