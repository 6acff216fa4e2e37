package ads.analytics.stability

import config.ReportingConfig
import config.StabilityConfig
import devicestate.DeviceState

/** What the crash handler (CrashReportingHandler) reads the device's memory from ([state]) and reports its figures to ([stats]). */
class AppStartup(@JvmField val stats: StabilitySettings, @JvmField val state: DeviceState) {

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
