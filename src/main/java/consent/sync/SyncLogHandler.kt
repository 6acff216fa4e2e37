/*
 * Sends one value to a logger chosen by kind and returns Unit, except for the last kind, which
 * passes a Boolean to a fragment's applyTestingLogLevel and returns its result. Kinds 2 to 4
 * expect a Throwable and log it at SEVERE with its stack trace, each to a different logger; kinds
 * 0 and 5 log sync events, and kind 1 reports a missing connection. Every log call first checks
 * that its logger is enabled.
 */
package consent.sync

import adslog.AdsLog as AdsLoggerHolder
import com.lorrafen.ads.fragmentation.InneractiveFragment
import connectionlog.InternetLoggerHolder
import consent.log.ConsentLog as ConsentLoggerHolder
import java.util.logging.Level
import synclog.SyncLoggerHolder

class SyncLogHandler(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val log = SyncLoggerHolder.instance
            val level = Level.CONFIG
            if (log.isEnabled) {
                val message = "[Sync] easy consent change detected, state=$p1"
                log.logger.log(level, message)
            }
            Unit
        }
        1 -> {
            // Logs only when the input is false; true is ignored.
            if (!(p1 as Boolean)) {
                val log = InternetLoggerHolder.instance
                val level = Level.CONFIG
                if (log.isEnabled) {
                    log.logger.log(level, "No Internet connection")
                }
            }
            Unit
        }
        2 -> (p1 as Throwable).let { error ->
            val log = ConsentLoggerHolder.instance
            val level = Level.SEVERE
            if (log.isEnabled) {
                // A Throwable without a message is logged with empty text but still carries its
                // stack trace.
                val message = error.message ?: ""
                log.logger.log(level, message, error)
            }
            Unit
        }
        3 -> (p1 as Throwable).let { error ->
            val log = SyncLoggerHolder.instance
            val level = Level.SEVERE
            if (log.isEnabled) {
                log.logger.log(level, "Error received in stream EConsent", error)
            }
            Unit
        }
        4 -> (p1 as Throwable).let { error ->
            val log = AdsLoggerHolder.instance
            val level = Level.SEVERE
            if (log.isEnabled) {
                log.logger.log(level, "Error on GoogleAd fetch", error)
            }
            Unit
        }
        5 -> {
            val log = SyncLoggerHolder.instance
            // FINE is below CONFIG, so a logger set to CONFIG or higher drops this line.
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "[VendorList] locale change when app was killed detected")
            }
            Unit
        }
        else -> InneractiveFragment.applyTestingLogLevel(p1 as Boolean)
    }
}
