package log

import logging.AppLogger

/** The analytics log (tracking.AnalyticsLog), as the callers that read its logger name it. */
object AnalyticsLog {

    @JvmField
    val logger: AppLogger = tracking.AnalyticsLog
}
