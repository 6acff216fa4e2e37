package tracking

import logging.AppLogger

/**
 * The log of the analytics services: the events that a service does not take.
 */
object AnalyticsLog : AppLogger("AnalyticsServices", "com.lorrafen.analytics") {

    /** The same logger, under the name some callers read. */
    val log: AnalyticsLog
        get() = this
}
