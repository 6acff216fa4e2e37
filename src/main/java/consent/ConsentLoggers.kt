package consent

import logging.AppLogger

/** Loggers of the consent area that have no holder of their own. */
object ConsentLoggers {
    @JvmField
    val appliesLog = AppLogger("AppliesProvider", "com.lorrafen.consent")
}
