/*
 * Routes many unrelated callback interfaces to one untyped target, with kind choosing the cast and
 * call in methods that have several branches. One method compares the stored vendor list language
 * with the device language, and another checks Google Play services before it fetches the
 * advertising ID info. The rest forward to helper, mapping or predicate functions, so a wrong
 * pairing of target and kind only fails with ClassCastException when the method runs.
 */
package app.action

import adidlog.AdIdLog
import android.animation.Animator
import callbacks.PairPredicate
import checks.CheckFunction
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.animation.AnimatableView
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.internal.AdRefresher
import functions.MappingFunction
import io.bidmachine.AdRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.lazy.LazyValue
import java.util.logging.Level
import app.util.DeviceUtils as LanguageUtils
import mappeddata.MappedData
import mappedstate.MappedState
import reactive.ObservableSubscription
import reactive.SingleSubscription
import reactivefunctions.BiMapper
import reactivefunctions.Filter
import reactivefunctions.Mapper
import reactiveobservable.CreatedObservable
import reactivesingle.CreatedSingle
import serverevents.ServerEvents
import identification.SyncApi
import vendorlist.VendorListProviderImpl

/**
 * Target and kind are fixed at construction and are the only state; each method casts just what it
 * uses.
 */
class ActionAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Mapper<Any, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    AnimatableView.Listener,
    AdRefresher.Listener,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    Filter<Any>,
    BiMapper<Any, Any, Any?>,
    SingleSubscription<AdvertisingIdClient.Info>,
    ObservableSubscription<Unit> {

    override fun subscribeObservable(emitter: CreatedObservable.Emitter<Unit>) {
        val provider = target as VendorListProviderImpl
        val language = provider.settings.vendorListLanguage().get() as String
        // An empty stored language never emits. For example, a stored "de" on a device reporting
        // "en" emits one Unit, while "en" on "en" emits nothing.
        if (language.length > 0 && LanguageUtils.getLanguage(provider.context) != language) {
            emitter.emitNext(Unit)
        }
    }

    /**
     * Kind 0 maps ServerEvents through EventMapper to a list, kind 4 yields a MappedState, and
     * every other kind yields a MappedData; a result of another type throws ClassCastException.
     */
    override fun apply(o: Any): Any? = when (kind) {
        0 -> (target as EventMapper).invoke(o as ServerEvents) as List<*>
        4 -> (target as MappingFunction).invoke(o) as MappedState
        else -> (target as MappingFunction).invoke(o) as MappedData
    }

    override fun subscribeSingle(emitter: CreatedSingle.Emitter<AdvertisingIdClient.Info>) {
        val instance = GoogleApiAvailabilityLight.getInstance()
        val api = target as SyncApi
        val availability = instance.isGooglePlayServicesAvailable(api.context)
        // Any status other than SUCCESS fails the single with the readable text for that status,
        // and the ID lookup is not attempted.
        if (availability != ConnectionResult.SUCCESS) {
            emitter.emitError(
                IllegalStateException(
                    "Google Play services error: " +
                        GoogleApiAvailabilityLight.getInstance().getErrorString(availability)
                )
            )
        } else {
            try {
                // This call blocks and throws if made on the main thread, so the single must be
                // subscribed on a background scheduler.
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(api.context)
                emitter.emitSuccess(advertisingIdInfo)
                val log = AdIdLog.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "GoogleAdId: $advertisingIdInfo")
                }
            } catch (e: Exception) {
                // Errors that arrive after disposal are dropped instead of emitted.
                if (!emitter.isDisposed) {
                    emitter.emitError(e)
                }
            }
        }
    }

    override fun execute(): Any? = WorkInitializer.a(target as WorkInitializer?)

    override fun get(): Any? = when (kind) {
        6 -> io.bidmachine.c_2.d_2.m(target as io.bidmachine.c_2?)
        else -> BidMachineFetcher.b(target as AdRequest<*, *, *>?)
    }

    override fun invoke(listener: Any?) {
        SimpleBasePlayer.B(target as SimpleBasePlayer.State?, listener as Player.Listener?)
    }

    override fun onAdRefresh() {
        RenlaRixBannerAd.b(target as RenlaRixBannerAd?)
    }

    /**
     * The animator restarts each time it ends, so the animation repeats.
     */
    override fun onAnimationEnd() {
        (target as Animator).start()
    }

    /**
     * Kind 9 uses a MappingFunction and other kinds use a CheckFunction; both results must be
     * Boolean.
     */
    override fun test(o: Any): Boolean = when (kind) {
        9 -> (target as MappingFunction).invoke(o) as Boolean
        else -> (target as CheckFunction).invoke(o) as Boolean
    }

    override fun apply(p0: Any, p1: Any): Any? = (target as PairPredicate).invoke(p0, p1) as Boolean
}
