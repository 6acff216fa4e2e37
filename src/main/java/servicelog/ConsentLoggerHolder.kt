package servicelog

import logging.AppLogger
import tracking.AnalyticsLog

/** The analytics services' logger, under the holder name androidx.room.k_2 reads. */
object ConsentLoggerHolder {
    val logger: AppLogger
        get() = AnalyticsLog
}
