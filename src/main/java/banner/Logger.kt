package banner

import java.util.logging.Level

import network.EasyBannerLogger

/** The banner's log (EasyBanner), with the message built only when logging is on. */
internal object Logger {

    fun d(message: () -> String) = log(Level.FINE, null, message)

    fun i(message: () -> String) = log(Level.INFO, null, message)

    fun w(message: () -> String) = log(Level.WARNING, null, message)

    fun e(throwable: Throwable? = null, message: () -> String) = log(Level.SEVERE, throwable, message)

    private fun log(level: Level, throwable: Throwable?, message: () -> String) {
        val log = EasyBannerLogger.EASY_BANNER
        if (log.isEnabled) {
            log.logger.log(level, message(), throwable)
        }
    }
}

/** The banner's logs by kind: [ERRORS]. */
internal object BannerLogs {

    val ERRORS = Logger
}
