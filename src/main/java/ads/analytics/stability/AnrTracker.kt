package ads.analytics.stability

import anr.AnrInfo

/**
 * Reports each ANR that the watchdog finds as ad_anr, with the stack trace when the reporting
 * config asks for it. This is TaskFunction's kind 0, less the ad shown (the ads module is not in
 * the build yet); the watchdog reaches it directly until TaskFunction comes in with its other kinds.
 */
internal class AnrTracker(val settings: StabilitySettings, val anrReporter: AnrReporter) {

    fun onAnr(anrInfo: AnrInfo) = anrReporter.reportAnr(anrInfo, null, settings.stacktraceEnabled)
}
