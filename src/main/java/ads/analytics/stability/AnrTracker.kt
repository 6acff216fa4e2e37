package ads.analytics.stability

import adevents.AdEvent
import impression.ImpressionData

/**
 * Reports each ANR that the watchdog finds as ad_anr (TaskFunction's kind 0), with the ad shown
 * by the first of [adControllers] that shows one, and the stack trace when the reporting config
 * asks for it. [adEventHandler] follows the ad events that DispatchFunction's kind 0 hands it.
 */
internal class AnrTracker(
    val settings: StabilitySettings,
    val anrReporter: AnrReporter,
    val adEventHandler: AdEventHandler = AdEventHandler(),
    val adControllers: List<AdController> = listOf(adEventHandler),
) {

    /** An ad format's controller: the impression of the ad it shows, if any. */
    interface AdController {
        val impressionData: ImpressionData?

        fun showingImpression(): ImpressionData? = impressionData
    }

    /** The ad of the last ad event; an event without one means that no ad is on. */
    class AdEventHandler : AdController {
        @Volatile
        override var impressionData: ImpressionData? = null
            private set

        fun onAdEvent(event: AdEvent) {
            impressionData = event.adInfo
        }

        fun onMissingAdInfo(type: String) {
            impressionData = null
        }
    }
}
