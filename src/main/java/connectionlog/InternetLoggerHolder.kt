package connectionlog

import logging.AppLogger

/** The logger of the device's network state. */
object InternetLoggerHolder {
    @JvmField
    val instance = AppLogger("Connection", "com.lorrafen")
}
