/*
 * Passes one argument to one of nine branches chosen by the integer a, casting the captured
 * receiver to the type each branch needs. The branches forward a statement to a helper, deliver a
 * value to a listener, request a sync, start an analytics service's state subscription, evaluate a
 * consent condition, write a log line, record a California flag, build a purpose view model, or
 * schedule a retry. Return values differ: branch 0 returns the helper's result, 4 a Boolean, 7 a
 * view model, the retry branch a Single, and every other branch Unit.
 */
package androidx.room

import adslog.AdsLog as AdsLoggerHolder
import analytics.AnalyticsAdapter as AnalyticsService
import android.os.Parcelable
import androidx.sqlite.SQLiteStatement
import callback.DataHolder
import ccpa.UsPrivacyController
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent2.ConsentManagerImpl
import consent.sync.SyncManager
import consentui.ConsentFragmentFactory
import app.consent.flow.GdprConsentState
import logs.LogSink
import app.consent.adprefs.navigation.AdPrefsNavigator as ConsentNavigator
import purpose.PurposeFragment
import purpose.PurposeViewModel
import region.RegionValue as Region
import retry.RetryState
import app.config.EventCallback
import servicelog.ConsentLoggerHolder
import synclog.SyncLoggerHolder
import eprivacy.UsPrivacyValue as UsPrivacyState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper

/**
 * Function object whose behaviour is chosen by [a]; [b] is the captured receiver.
 */
class k_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val target = b
        return when (a) {
            0 -> RoomRawQuery.b(target as (SQLiteStatement) -> Unit, value as SQLiteStatement)
            1 -> {
                (target as DataHolder).listener.onSuccess(value)
                Unit
            }
            // Branch 2 ignores value. The log line is optional, but shouldSync is set to true on
            // every call.
            2 -> {
                val logger = SyncLoggerHolder.logger
                if (logger.isEnabled) {
                    logger.logger.log(Level.CONFIG, "[Sync] POST_FORCE consent change detected")
                }
                (target as SyncManager).settings.shouldSync().set(true)
                Unit
            }
            // Branch 3 subscribes a consumer to the service's state stream, filtered by a
            // predicate built over the same service. Only after subscribing does it mark initState
            // as INIT_SUCCESS.
            3 -> {
                val logger = ConsentLoggerHolder.logger
                val service = target as AnalyticsService
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, service.name + " service initialized.")
                }
                val streamFunction = com.adjust.sdk.SwitchedCallback(com.adjust.sdk.SwitchedFunction(service, 2), 1)
                val stream = Observable.wrap(service.stateSubject).filter { streamFunction.test(it) }
                val consumer = com.adjust.sdk.ConsumerDispatcher(EventCallback(service, 4), 2)
                // Passing ON_ERROR_MISSING means an error on the stream is not handled here;
                // RxJava reports it to RxJavaPlugins.onError instead.
                stream.subscribe(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                service.initState.set(AnalyticsService.InitState.INIT_SUCCESS)
                Unit
            }
            4 -> {
                val manager = target as ConsentManagerImpl
                // && binds tighter than ||, so this reads as (US privacy unknown and applicable
                // and GDPR unknown) or gdprApplies.value == false. A null value does not satisfy
                // the second part.
                manager.usPrivacyManager.getState() == UsPrivacyState.UNKNOWN &&
                    manager.usPrivacyManager.isApplies() &&
                    manager.gdprManager.getState() == GdprConsentState.UNKNOWN ||
                    manager.gdprApplies.value == false
            }
            5 -> {
                (target as LogSink).write(value as String)
                Unit
            }
            6 -> {
                // Branch 6 sets the California flag to true only for US_CA and to false for every
                // other region, then notifies only after the write.
                val isCalifornia = (value as Region) == Region.US_CA
                val controller = target as UsPrivacyController
                controller.settings.californiaFlag().set(isCalifornia)
                controller.notifyChanged()
                Unit
            }
            7 -> {
                val fragment = value as PurposeFragment
                val factory = target as ConsentFragmentFactory
                val component = factory.component
                val router = component.router
                val navigator = ConsentNavigator(router)
                val resourceProvider = component.module.resourceProvider
                // The !! throws if KEY_PURPOSE_DATA is missing, and the next cast throws
                // ClassCastException if the argument holds another Parcelable type.
                val parcelable = fragment.requireArguments().getParcelable<Parcelable>("KEY_PURPOSE_DATA")!!
                val data = parcelable as PurposeData
                val remoteConfig = factory.remoteConfig
                PurposeViewModel(data, remoteConfig, navigator, resourceProvider)
            }
            else -> {
                val throwable = value as Throwable
                val state = target as RetryState
                val attempt = state.attempt
                val delays = state.delays
                // Retries after the next configured delay, fails once all delays are used up
                val result: Single<Long>
                // attempt indexes delays and is advanced before the timer is built. With delays
                // [1, 5], the first failure waits 1 s, the second waits 5 s, and the third gets an
                // error Single.
                if (attempt < delays.size) {
                    state.attempt = attempt + 1
                    val delay = delays[attempt]
                    val logger = AdsLoggerHolder.logger
                    if (logger.isEnabled) {
                        logger.logger.log(Level.CONFIG, "GoogleAdId will retry in $delay(s)")
                    }
                    val unit = TimeUnit.SECONDS
                    val scheduler = Schedulers.computation()
                    ObjectHelper.requireNonNull(unit, "unit is null")
                    ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                    // Negative delays are clamped to zero. The timer emits 0L on the computation
                    // scheduler once the wait has elapsed.
                    result = Single.timer(Math.max(0L, delay.toLong()), unit, scheduler)
                } else {
                    // justCallable hands the same throwable to every subscriber, so they receive
                    // the original failure rather than a new one.
                    result = Single.error(Functions.justCallable(throwable))
                }
                result
            }
        }
    }
}
