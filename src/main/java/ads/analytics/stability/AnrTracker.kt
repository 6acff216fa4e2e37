package ads.analytics.stability

import impression.ImpressionData

/**
 * Reports each ANR that the watchdog finds as ad_anr (TaskFunction's kind 0), with the ad shown
 * by the first of [adControllers] that shows one, and the stack trace when the reporting config
 * asks for it.
 */
internal class AnrTracker(
    val settings: StabilitySettings,
    val anrReporter: AnrReporter,
    val adControllers: List<AdController> = emptyList(),
) {

    /** An ad format's controller: the impression of the ad it shows, if any. */
    interface AdController {
        val impressionData: ImpressionData?
    }
}
