package consent

import java.util.logging.Level

import ratelog.RateLog

/**
 * Error handlers of streams, one [kind] each. Kind 5 logs an error of the rate dialog events.
 */
class StreamErrorLambda(private val kind: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            5 -> {
                val log = RateLog.log
                if (log.enabled) {
                    log.logger.log(Level.SEVERE, "Error received in stream ERateDialogStateChanged", error)
                }
            }
        }
    }
}
