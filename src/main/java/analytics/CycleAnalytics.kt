/*
 * Writes the banner load cycles' events to the banner log as INFO lines prefixed "[Analytics]",
 * through one companion report that does nothing while that log is disabled; the cycle and attempt
 * methods only build the message.
 */
package analytics

import attempt.AttemptData

import cache.PostBidSlot

import impression.AdRequest
import impression.ImpressionData

import log.BannerLog

import java.util.logging.Level

/** The banner load cycles' report, in the banner log: each cycle's start and end, and its attempt. */
internal class CycleAnalytics {

    val attemptLogger = AttemptLogger()

    fun onCycleStarted(request: AdRequest) = report("cycle started for ${request.extra} (${request.impressionId.id})")

    fun onCycleLoaded(impression: ImpressionData, slot: PostBidSlot) =
        report("cycle loaded $impression, post-bid ${slot.slot ?: "none"}")

    fun onCycleFailed(request: AdRequest) = report("cycle failed for ${request.extra} (${request.impressionId.id})")

    class AttemptLogger {

        // Each step prints its network, or its error when the network is null, then its eCPM or
        // nothing.
        fun log(data: AttemptData) = report("attempt $data: ${data.steps.joinToString { "${it.type} ${it.network ?: it.error} ${it.eCPM ?: ""}" }}")
    }

    private companion object {

        fun report(message: String) {
            val log = BannerLog.log
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "[Analytics] $message")
            }
        }
    }
}
