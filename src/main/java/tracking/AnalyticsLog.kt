package tracking

import logging.AppLogger

/**
 * The log of the analytics services: the events that a service does not take.
 */
object AnalyticsLog : AppLogger("AnalyticsServices", "com.lorrafen.analytics")
