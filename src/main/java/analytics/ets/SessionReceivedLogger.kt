/*
 * Logs each session start that reaches the cleanup controller; FilteredIntFlow upstream lets only
 * state 101 through, and the state itself is not read.
 */
package analytics.ets

import java.util.logging.Level

internal class SessionReceivedLogger(private val controller: CleanUpOutdatedEventController) : suspend (Int) -> Unit {
    override suspend fun invoke(sessionState: Int) {
        val logger = controller.logger
        if (logger.enabled) {
            logger.logger.log(Level.INFO, "[CLEAN] New started session received")
        }
    }

}
