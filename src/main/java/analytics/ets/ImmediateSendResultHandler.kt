/*
 * Logs the outcome of one immediate send by its result code: 0 sent, 1 no Adjust ID, 2 no
 * connection, 4 server not available. Any other code, such as the -1 that ImmediateSendTask
 * returns for a non-immediate event or for disabled sending, logs nothing.
 */
package analytics.ets

import java.util.logging.Level

internal class ImmediateSendResultHandler(
    private val owner: ImmediateEventSender,
    private val eventId: Long?
) : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        val logger = owner.logger
        when (result) {
            0 -> if (logger.enabled) {
                logger.logger.log(Level.INFO, "[IMM] Immediate event sent successfully, id: $eventId")
            }
            1 -> if (logger.enabled) {
                logger.logger.log(Level.INFO, "[IMM] Immediate event send skipped, no Adjust ID, id: $eventId")
            }
            2 -> if (logger.enabled) {
                logger.logger.log(Level.INFO, "[IMM] Immediate event send skipped, no connection, id: $eventId")
            }
            4 -> if (logger.enabled) {
                logger.logger.log(Level.INFO, "[IMM] Immediate event send skipped, server not available, $eventId")
            }
        }
    }

}
