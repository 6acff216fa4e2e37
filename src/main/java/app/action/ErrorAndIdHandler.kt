/*
 * Turns values from three streams into results: kind 0 and kind 1 log a server-events or support
 * error at SEVERE when their log is enabled and return Unit, and any other kind turns advertising
 * ID info into its ID string.
 */
package app.action

import adidlog.AdIdLog
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import functions.UnaryFunction
import java.util.logging.Level
import serverlog.ServerEventsLog
import supportlog.SupportLog

class ErrorAndIdHandler(
    @JvmField val kind: Int
) : UnaryFunction {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val error = o as Throwable
                val log = ServerEventsLog.log
                if (log.enabled) {
                    log.logger.log(Level.SEVERE, "LoadServerEvents error: ${error.message}")
                }
                Unit
            }
            1 -> {
                val error = o as Throwable
                val log = SupportLog.log
                if (log.enabled) {
                    log.logger.log(Level.SEVERE, "Error received in stream EContactSupport", error)
                }
                Unit
            }
            else -> {
                val info = o as AdvertisingIdClient.Info
                // A missing ID becomes "unknown", so this branch never returns null.
                info.id ?: "unknown"
            }
        }
    }
}
