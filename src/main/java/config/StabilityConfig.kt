package config

import app.config2.ConfigMapper

import config.dto.ConfigDto

/**
 * The stability module's config, from the config's `stability` section (absent: all off): the ANR
 * watchdog ([anr]), the hang watcher (on or off, and its [mode]: how long in ms the main thread may
 * hang before the program counts on being killed) and what the reports hold ([reportingConfig]).
 */
data class StabilityConfig(
    val anr: AnrConfig,
    val isHangWatcherEnabled: Boolean,
    val mode: Long,
    val reportingConfig: ReportingConfig
) {

    companion object : ConfigMapper<StabilityConfig> {

        override fun map(config: ConfigDto?): StabilityConfig {
            val dto = config?.stability ?: ConfigDto.StabilityDto()
            return StabilityConfig(
                AnrConfig(dto.anrEnabled ?: false, dto.anrLimitMs ?: 5000),
                dto.hangWatcherEnabled ?: false,
                dto.hangLimitMs ?: 10000,
                ReportingConfig(dto.stacktraceEnabled ?: false)
            )
        }
    }
}

/** The ANR watchdog: on or off, and how long in ms the main thread may be blocked. */
data class AnrConfig(val isEnabled: Boolean, val limitMs: Long)

/** Whether an ANR report holds the main thread's stack trace. */
data class ReportingConfig(val stacktraceEnabled: Boolean)
