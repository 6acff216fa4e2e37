package monitoring

import ads.analytics.stability.StabilitySettings
import config.StabilityConfig
import devicestate.DeviceState

/**
 * The crash monitor that ViewModelFactorySupplier's kind 0 builds over the stability module's
 * startup: its figures ([stats]), a supplier of its state ([stateHolder]), config, device state
 * and reporting options. Nothing creates one yet.
 */
class CrashMonitor(
    val stats: StabilitySettings,
    val stateHolder: () -> Any?,
    val config: StabilityConfig,
    val dataSource: DeviceState,
    val options: config.ReportingConfig
)
