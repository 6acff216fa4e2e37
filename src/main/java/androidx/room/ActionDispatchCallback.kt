/*
 * Acts as a one-argument function object that picks one of eight branches by the integer fixed at
 * construction and casts target and the argument to the types that branch expects, so a mismatched
 * pairing fails its cast. Any selector outside 0 to 6 falls to the banner tick branch. Branch 6
 * returns a new view model, and branches 0 and 1 return whatever their delegate returns. Every
 * other branch returns Unit.
 */
package androidx.room

import adunit.AdUnitController
import adunitlog.AdUnitLog
import analytics.TrackingService
import androidx.fragment.app.Fragment
import banner.BannerNeededTicker
import log.BannerLog
import app.consent.ccpa.CcpaState as CcpaConsent
import com.renlarix.sdk.AdController
import com.renlarix.sdk.exception.BaseError
import consent2.ConsentManagerImpl
import consentdata.DataSourceFactory
import navigation.ConsentFlowType
import synclog.SyncLoggerHolder
import consentsource.ConsentSource
import consentsource.ConsentSourceSet
import consent.ui.ConsentFragmentFactory
import app.device2.AdDeviceInfo
import eventinfo.EventInfoConfigManager
import eventinfolog.ConsentLoggerHolder
import java.util.logging.Level
import memory.MemoryDataSource
import partnersettings.PartnerSettingsSourceFactory
import settingsnavigation.SettingsNavigationHandler
import settingsscreen.SettingsScreenViewModel

/**
 * Single-argument callback that runs one of several actions on [target], chosen by [name].
 */
class ActionDispatchCallback(
    val target: Any?,
    val name: Int
) : (Any?) -> Any? {
    /**
     * Each branch checks the logger's isEnabled flag before building its message, so the string is
     * assembled only when it will be written.
     */
    override fun invoke(p1: Any?): Any? = when (name) {
        0 -> RoomDatabase.c(target as RoomDatabase, p1 as DatabaseConfiguration)
        1 -> AdController.f(target as AdController, p1 as BaseError)
        // Logs the failure, then clears isRunning before signalling completion, so anything
        // reacting to completion already sees the service as stopped. A null message is logged as
        // an empty suffix.
        2 -> {
            val error = p1 as Throwable
            val logger = ConsentLoggerHolder.logger
            val service = target as TrackingService
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.SEVERE,
                    service.name + " service error: " + (error.message ?: ""),
                    error
                )
            }
            service.isRunning = false
            service.completion.onComplete()
            Unit
        }

        3 -> {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.CONFIG, "[ConsentManager] CCPA consent accepted")
            }
            (target as ConsentManagerImpl).ccpaState.update(CcpaConsent.ACCEPTED)
            Unit
        }

        // Receives the fetched config string passed on by SwitchedFunctionCallback branch 3, logs
        // the update and applies the config with the flag set to true.
        4 -> {
            val config = p1 as String
            val logger = ConsentLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.INFO, "[EventInfoConfig] Config updated")
            }
            (target as EventInfoConfigManager).applyConfig(config, true)
            Unit
        }

        5 -> {
            val controller = target as AdUnitController
            // Nothing is recorded while the controller's config is disabled. Otherwise the stored
            // count rises by one, for example from 4 to 5. The last impression time is stamped
            // before the new count is saved, and the controller then gets its current config again
            // so it can react to the new values.
            if (controller.getConfig().isEnabled()) {
                val settings = controller.settings
                val impressionsCount = settings.getAdUnitImpressions() + 1
                val logger = AdUnitLog.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "[AdUnitController] impressions count incremented: $impressionsCount")
                }
                settings.setLastImpressionTime(System.currentTimeMillis())
                settings.setAdUnitImpressions(impressionsCount)
                controller.onConfigChanged(controller.getConfig())
            }
            Unit
        }

        6 -> {
            val fragment = p1 as Fragment
            val factory = target as ConsentFragmentFactory
            val component = factory.component
            val consentManager = component.dependencies.consentManager
            val dataSourceFactory = DataSourceFactory(factory, 2)
            val navigationHandler = SettingsNavigationHandler(component.navigator)
            val dependencies = component.dependencies
            val sources = dependencies.sources
            // The four sources are collected into a set, so a source instance listed twice would
            // appear only once.
            val sourceSet = ConsentSourceSet(
                arrayOf<ConsentSource>(
                    sources.dataSource,
                    sources.configSource,
                    sources.settingsSource,
                    sources.ccpaSource
                ).toSet()
            )
            val partnerSettingsSourceFactory = PartnerSettingsSourceFactory(factory.analytics, sourceSet)
            val memoryDataSource = MemoryDataSource(factory.activityManager)
            val deviceInfo = AdDeviceInfo(factory.context)
            // requireArguments throws when the fragment has no arguments, and a missing key reads
            // as 0. A mode with no matching ConsentFlowType id falls back to DEFAULT, so an
            // unknown value such as 9 yields DEFAULT.
            val openMode = fragment.requireArguments().getInt("KEY_OPEN_MODE")
            val flowType = ConsentFlowType.values().firstOrNull { it.id == openMode } ?: ConsentFlowType.DEFAULT
            SettingsScreenViewModel(
                factory.context,
                factory.resourceProvider,
                consentManager,
                dataSourceFactory,
                navigationHandler,
                partnerSettingsSourceFactory,
                dependencies.settings,
                dependencies.preferenceStore,
                memoryDataSource,
                deviceInfo,
                flowType
            )
        }

        else -> {
            // Reached for every selector outside 0 to 6; it logs the tick and then runs the
            // ticker's onTick action.
            val ticker = target as BannerNeededTicker
            val logger = BannerLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "[BannerNeeded] tick")
            }
            ticker.onTick.invoke()
            Unit
        }
    }
}
