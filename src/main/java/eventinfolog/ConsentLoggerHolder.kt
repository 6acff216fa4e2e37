package eventinfolog

import logging.AppLogger

/** The logger of the event-info config ("[EventInfoConfig]" lines). */
object ConsentLoggerHolder {
    @JvmField
    val logger = AppLogger("EventInfoConfig", "com.lorrafen.analytics")
}
