/*
 * Picks one of thirteen branches by the integer fixed at construction and casts target and
 * argument per branch, so a mismatched pair fails its cast; any value above 11 wraps the current
 * consent settings state. Branches either delegate to static handlers, set a single field, or
 * build objects such as the reactive pipeline for immediate event sending and an options-screen
 * view model. Two branches keep shared state. The crash-reporting toggle updates process-wide
 * flags and a collection arbiter under locks. The revenue branch adds to the impression count and
 * total stored in the tracker's settings.
 */
package androidx.room

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.sqlite.db.SupportSQLiteDatabase
import appinit.AppInstances
import appinit.AppOptions
import com.adjust.sdk.ActivityStateProviderImpl
import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.BidPrice
import com.lorrafen.ads.CallbackAdapter
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.google.android.gms.tasks.TaskCompletionSource
import consent2.ConsentManagerImpl
import consentinfo.ConsentInfoTracker
import consentsettings.ConsentSettings
import consentui.ConsentFragmentFactory
import crashes.CrashReporter
import crashreporting.CrashReportingState
import app.device2.AdDeviceInfo
import analytics.ets.ImmediateEventSender
import analytics.ets.ImmediateSendErrorHandler
import analytics.ets.ImmediateSendResultHandler
import analytics.ets.ImmediateSendTask
import app.interstitial.InterstitialBase
import java.util.logging.Level
import navigation.NavigationHandler
import optionsscreen.OptionsScreenViewModel
import app.analytics.params.UserIdEnricher
import revenue.ImpressionRevenueTracker
import revenuelog.RevenueLog
import rewarded.RewardedBase
import schedulers.Schedulers
import single.DoOnSuccessSingle
import single.ErrorFallbackSingle
import single.JustSingle
import single.SupplierSingle

/**
 * Single-argument callback that runs one of several actions on [target], chosen by [name].
 */
class DispatchFunctionCallback(
    val target: Any?,
    val name: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (name) {
        0 -> RoomDatabase.b(
            target as RoomDatabase, p1 as SupportSQLiteDatabase
        )

        1 -> InterstitialBase.onStateChanged(
            target as InterstitialImpl.StateListener, p1 as Int
        )

        2 -> ActivityStateProviderImpl.retryInitActivityHandler(target as ActivityStateProviderImpl, p1 as Long)

        // Returns a Boolean rather than Unit; the result is false only when the component's state
        // equals 2.
        3 -> (target as AdsComponent).getState() != 2

        4 -> {
            (target as UserIdEnricher).appInstanceId = p1 as String
            Unit
        }

        // Returns the privacy status change stream itself without subscribing to it.
        5 -> (target as ConsentManagerImpl).privacyStatus.changes()

        6 -> RewardedBase.onStateChanged(target as RewardedImpl.StateListener, p1 as Int)

        7 -> {
            (target as AdDeviceInfo).campaignId = p1 as String?
            Unit
        }

        8 -> {
            val eventId = p1 as Long
            val sender = target as ImmediateEventSender
            // The send task runs on the io scheduler. The error handler and the success handler
            // each receive the same sender and event id, so both outcomes are tied to that event.
            // The assembled pipeline is returned to the caller.
            val send = SupplierSingle(ImmediateSendTask(sender, eventId)).subscribeOn(Schedulers.io)
            val fallback = ErrorFallbackSingle(
                send,
                ImmediateSendErrorHandler(sender, eventId),
                null
            )
            DoOnSuccessSingle(fallback, CallbackAdapter(ImmediateSendResultHandler(sender, eventId), 1))
        }

        9 -> {
            val context = target as Context
            val enabled = p1 as Boolean
            // The collection flag is stored first, even when disabling, so it always holds the
            // latest request.
            CrashReportingState.collectionEnabled.set(enabled)
            if (enabled) {
                val initialized = CrashReportingState.initialized
                // The one-time setup runs only while initialized is false. The flag is set after
                // the lock block whether or not default options were found, and initCompletion is
                // signalled then.
                if (!initialized.get()) {
                    // Set up the default app instance once, before crash reporting is used
                    synchronized(AppInstances.lock) {
                        // An existing default instance is reused, so repeated setup never creates
                        // a second one.
                        if (AppInstances.instances.containsKey("[DEFAULT]")) {
                            AppInstances.getDefault()
                        } else {
                            val options = AppOptions.fromResources(context)
                            if (options == null) {
                                Log.w(
                                    "FirebaseApp",
                                    "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                                )
                            } else {
                                AppInstances.initialize(context, options)
                            }
                        }
                    }
                    initialized.set(true)
                    CrashReportingState.initCompletion.onComplete()
                }
            }
            // This block also runs when setup finished on an earlier call, so turning collection
            // off later still reaches the arbiter.
            if (CrashReportingState.initialized.get()) {
                val arbiter = CrashReporter.getInstance().core.dataCollection
                synchronized(arbiter) {
                    // The explicit override replaces the default and is written to preferences
                    // under the collection key; apply saves asynchronously.
                    arbiter.useDefault = false
                    arbiter.enabledOverride = enabled
                    val editor = arbiter.preferences.edit()
                    editor.putBoolean("firebase_crashlytics_collection_enabled", enabled)
                    editor.apply()
                    synchronized(arbiter.taskLock) {
                        // While collection is enabled, the enabled task is resolved at most once.
                        // When collection turns off after that, a fresh TaskCompletionSource
                        // replaces it, so waiters block again. For example, true resolves the
                        // task, false resets it, and true again resolves the new one.
                        if (arbiter.isEnabled()) {
                            if (!arbiter.taskResolved) {
                                arbiter.enabledTask.trySetResult(null)
                                arbiter.taskResolved = true
                            }
                        } else if (arbiter.taskResolved) {
                            arbiter.enabledTask = TaskCompletionSource()
                            arbiter.taskResolved = false
                        }
                    }
                }
            }
            Unit
        }

        10 -> {
            val fragment = p1 as Fragment
            val factory = target as ConsentFragmentFactory
            val component = factory.component
            OptionsScreenViewModel(
                fragment,
                NavigationHandler(component.navigator),
                component.dependencies.consentManager,
                ConsentInfoTracker(component.getConsentInfo(), factory.analytics),
                component.dependencies.preferenceStore
            )
        }

        11 -> {
            val price = p1 as BidPrice
            val tracker = target as ImpressionRevenueTracker
            val loggingEnabled = tracker.isLoggingEnabled
            val revenue = price.revenue
            if (loggingEnabled) {
                val logger = RevenueLog.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.INFO, "[REVENUE_NIMPRESSION] impression revenue " + revenue / 1000.0)
                }
            }

            val settings = tracker.settings
            settings.setImpressionCount(settings.getImpressionCount() + 1)
            val impressionCount = settings.getImpressionCount()
            // Revenue is divided by 1000 before summing, so a bid revenue of 1500 with a stored
            // total of 2.0 gives 3.5. The count is incremented and re-read before logging, and
            // update runs last so it sees both new values.
            val totalRevenue = revenue / 1000.0 + (settings.getTotalRevenue().get() as Number).toDouble()
            settings.getTotalRevenue().set(totalRevenue)

            if (loggingEnabled) {
                val logger = RevenueLog.logger
                if (logger.isEnabled) {
                    logger.delegate.log(
                        Level.INFO,
                        "[REVENUE_NIMPRESSION] Revenue from last event: $totalRevenue. Total impressions: $impressionCount"
                    )
                }
            }
            tracker.update()
            Unit
        }

        else -> JustSingle((target as ConsentSettings).state.get())
    }
}
