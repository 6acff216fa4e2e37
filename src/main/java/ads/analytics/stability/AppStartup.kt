package ads.analytics.stability

import config.ReportingConfig
import config.StabilityConfig
import devicestate.DeviceState
import lifecycle.ApplicationTracker

/**
 * What the crash handler (CrashReportingHandler) reads the device's memory from ([state]) and
 * reports its figures to ([stats], the [tracker]'s); and where StartupRunnable follows the count of
 * started activities ([countSource]) to start and stop the [tracker]'s watchers.
 */
class AppStartup(
    @JvmField val tracker: StabilityTrackerImpl,
    @JvmField val state: DeviceState,
    @JvmField val countSource: ApplicationTracker
) {

    @JvmField
    val stats: StabilitySettings = tracker.settings

    /** The crash monitor's state (LazySupplier's kind 0), with the config and options it is built with (ViewModelFactorySupplier's kind 0). */
    @JvmField
    val stateHolder = StabilityMonitor()

    @JvmField
    val config: StabilityConfig = StabilityConfig.map(null)

    @JvmField
    val dataSource: DeviceState = state

    @JvmField
    val options: ReportingConfig = config.reportingConfig
}
