/*
 * Passes one argument to one of nine behaviours chosen by the integer a. Each behaviour casts the
 * captured receiver b, and the argument, to the type it expects. Branches 0, 1 and 3 hand straight
 * off to static helpers and return their results, and branch 7 returns a new view model. The other
 * branches return Unit after they set up the ads module, send a consent event, act on a batch-send
 * result code, store a consent flag, or add an impression's revenue to a running total. Because of
 * the casts, each instance must receive a receiver and an argument that match its a, or the call
 * throws ClassCastException.
 */
package androidx.room

import app.consent.adprefs.AdPrefsFragment
import adprefs.AdPrefsMapper
import app.consent.adprefs.PurposesViewModel as AdPrefsViewModel
import adsconfig.ConfigManager
import navigation.AdsFlowType
import adsmanager.AdsManager
import analytics.Analytics
import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteDatabase
import analytics.ets.EventBatchController
import com.adjust.sdk.ActivityStateProviderImpl
import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.BidPrice
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.analytics.event.Event as CustomEvent
import com.renlarix.sdk.AdController
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse
import consent2.ConsentManagerImpl
import consentui.ConsentFragmentFactory
import app.consent.flow.ConsentFlowController
import app.consent.adprefs.navigation.AdPrefsNavigator as ConsentNavigator
import remoteconfig.RemoteConfigModule
import revenue.RevenueTracker
import revenuelog.ImpressionLogHolder
import java.util.logging.Level

/**
 * Function object whose behaviour is chosen by [a]; [b] is the captured receiver.
 */
class j(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    /**
     * The when is an expression, so the chosen branch's value is what invoke returns. Any a
     * outside 0 to 7, negatives included, falls through to the revenue branch.
     */
    override fun invoke(value: Any?): Any? = when (a) {
        0 -> RoomDatabase.a(b as RoomDatabase, value as SupportSQLiteDatabase)
        1 -> ActivityStateProviderImpl.retryInitActivityHandler(b as ActivityStateProviderImpl, value as Long)
        // Branch 2 treats value as a force-disable flag. The new ConfigManager is stored on the
        // component before the AdsManager is built, because the constructor reads
        // component.configManager.
        2 -> {
            val forceDisabled = value as Boolean
            val configManager = ConfigManager(RemoteConfigModule.instance())
            val component = b as AdsComponent
            component.configManager = configManager
            // requireNotNull throws IllegalArgumentException if the config holds no value yet, so
            // this branch depends on config having been loaded before it is invoked.
            val settings = requireNotNull(configManager.config.value)
            val state: Int
            // Ads are set up only when the settings enable them and the caller did not
            // force-disable them. For example, isEnabled true with value true still takes the
            // disabled path.
            if (settings.isEnabled() && !forceDisabled) {
                component.adsManager = AdsManager(
                    component.createDependencies(),
                    component.configManager,
                    settings,
                    component.adUnits
                )
                // initSubject emits only after adsManager is assigned, so anything reacting to the
                // emission can already read the new manager.
                component.initSubject.onNext(Unit)
                state = 2
            } else {
                // Initializes the lazily created analytics helper before reporting
                component.adsAnalytics.value
                Analytics.send(AnalyticsEvent("ad_module_disabled", Bundle()))
                state = 1
            }
            // moduleState ends as 2 on the enabled path and 1 on the disabled path. It is written
            // last, after the manager is created or the disabled event is sent.
            component.moduleState = state
            Unit
        }
        3 -> AdController.e(b as AdController, value as ParsedAdMarkupResponse)
        // Branch 4 ignores value. It fills a single builder with the common parameters first and
        // then the consent parameters, and sends the result as one event.
        4 -> {
            val eventInfo = (b as ConsentManagerImpl).eventInfo
            val builder = CustomEvent.Builder("gdpr_applies_changed")
            eventInfo.commonParams.fill(builder)
            eventInfo.consentParams.fill(builder)
            Analytics.send(builder.build())
            Unit
        }
        5 -> {
            val result = value as Int?
            val controller = b as EventBatchController
            // isSending is cleared first for every result code, including null and codes not
            // listed below, which do nothing further.
            controller.isSending.set(false)
            val logger = controller.logger
            // Codes 0 and 5 start the next iteration, and 4 does so only when the server monitor
            // reports the server available. Codes 1, 2 and 6 only log and wait for an outside
            // trigger.
            when (result) {
                0 -> {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[BATCH] Batch sent successfully, start next iteration")
                    }
                    controller.sendNextBatch()
                }
                5 -> {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[BATCH] Batch send is skipped, no more events to send")
                    }
                    // The stopped check stops a controller that has no events left from looping
                    // again once it has been stopped. Code 0 has no such check.
                    if (!controller.isStopped.get()) {
                        controller.sendNextBatch()
                    }
                }
                2 -> {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.INFO, "[BATCH] Batch send is skipped, connection not available")
                    }
                }
                4 -> {
                    if (controller.serverMonitor.isAvailable()) {
                        if (logger.isEnabled) {
                            logger.logger.log(
                                Level.INFO,
                                "[BATCH] Error on batch send, server error, but server already available, start next iteration"
                            )
                        }
                        controller.sendNextBatch()
                    } else {
                        if (logger.isEnabled) {
                            logger.logger.log(Level.INFO, "[BATCH] Error on batch send, server error, waiting")
                        }
                    }
                }
                1 -> {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.SEVERE, "[BATCH] Batch send is skipped, AdId is missing, waiting")
                    }
                }
                6 -> {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.WARNING, "[BATCH] Batch send is skipped, disabled")
                    }
                }
            }
            Unit
        }
        6 -> {
            // Branch 6 stores the boolean as 1 or 0 and calls notifyChanged only after the write,
            // so listeners see the new value.
            val flag = if (value as Boolean) 1 else 0
            val controller = b as ConsentFlowController
            controller.settings.appliesFlag().set(flag)
            controller.notifyChanged()
            Unit
        }
        7 -> {
            val fragment = value as AdPrefsFragment
            val factory = b as ConsentFragmentFactory
            val component = factory.component
            val module = component.module
            val consentManager = module.consentManager
            val router = component.router
            val navigator = ConsentNavigator(router)
            val resourceProvider = component.module.resourceProvider
            val mapper = AdPrefsMapper()
            // getInt returns 0 when KEY_OPEN_MODE is absent, so a missing argument selects
            // whichever mode has id 0, or DEFAULT if none has.
            val modeId = fragment.requireArguments().getInt("KEY_OPEN_MODE")
            var openMode: AdsFlowType? = null
            // This is a linear scan over every AdsFlowType: the first mode whose id matches wins,
            // and an id with no match falls back to DEFAULT.
            for (mode in AdsFlowType.values()) {
                if (mode.id == modeId) {
                    openMode = mode
                    break
                }
            }
            val mode = openMode ?: AdsFlowType.DEFAULT
            val remoteConfig = factory.remoteConfig
            val repository = module.repository
            val eventSink = factory.eventSink
            AdPrefsViewModel(
                fragment,
                consentManager,
                repository,
                navigator,
                resourceProvider,
                mapper,
                eventSink,
                remoteConfig,
                mode
            )
        }
        else -> {
            // The else branch adds one impression's revenue to the tracker's total. The !! throws
            // NullPointerException on a null price, before the lock is taken.
            val price = (value as BidPrice?)!!
            val tracker = b as RevenueTracker
            val lock = tracker.lock
            lock.lock()
            val revenue = price.revenue
            // isLogEnabled is read once and reused for both log lines. Each line still also
            // depends on the logger's own isEnabled.
            val logEnabled = tracker.isLogEnabled
            if (logEnabled) {
                val logger = ImpressionLogHolder.logger
                if (logger.isEnabled) {
                    logger.logger.log(Level.INFO, "[REVENUE] impression revenue " + revenue / 1000.0)
                }
            }
            val totalRevenue = tracker.totalRevenue
            // Revenue is divided by 1000 before it is added. For example, a revenue of 2500 added
            // to a total of 1.0 gives 3.5. Holding the lock across this read and set keeps two
            // calls through this branch from interleaving between them.
            totalRevenue.set(revenue / 1000.0 + (totalRevenue.get() as Number).toDouble())
            if (logEnabled) {
                val logger = ImpressionLogHolder.logger
                if (logger.isEnabled) {
                    logger.logger.log(Level.INFO, "[REVENUE] total revenue " + totalRevenue.get())
                }
            }
            lock.unlock()
            Unit
        }
    }
}
