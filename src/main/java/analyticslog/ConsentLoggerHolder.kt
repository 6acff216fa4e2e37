package analyticslog

import analytics.Analytics

import logging.AppLogger

/** The analytics module's logger, under the holder name the event bus's timestamp fix reads. */
object ConsentLoggerHolder {
    @JvmField
    val LOGGER: AppLogger = Analytics.log
}
