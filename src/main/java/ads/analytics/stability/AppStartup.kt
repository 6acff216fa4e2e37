package ads.analytics.stability

import devicestate.DeviceState

/** What the crash handler (CrashReportingHandler) reads the device's memory from ([state]) and reports its figures to ([stats]). */
class AppStartup(@JvmField val stats: StabilitySettings, @JvmField val state: DeviceState)
