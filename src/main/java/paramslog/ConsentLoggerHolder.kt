package paramslog

import logging.AppLogger

/**
 * The logger of the analytics module's event params optimizer.
 */
object ConsentLoggerHolder {

    @JvmField
    val logger = AppLogger("EventParamsOptimizer", "com.lorrafen.analytics")
}
