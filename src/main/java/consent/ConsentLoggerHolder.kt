package consent

import consent.log.ConsentLog

/** The consent module's logger, under the holder name the services' shutdown reads. */
object ConsentLoggerHolder {
    @JvmStatic
    val appLogger: ConsentLog
        get() = ConsentLog
}
