package analytics.ets

import io.reactivex.functions.Function
import java.util.logging.Level

/**
 * An immediate event's send that failed (androidx.room.DispatchFunctionCallback's kind 8): the error
 * is logged and the send's result is -1, as for an event that was not sent.
 */
internal class ImmediateSendErrorHandler(private val sender: ImmediateEventSender, private val eventId: Long) : Function<Throwable, Int> {

    override fun apply(error: Throwable): Int {
        val logger = sender.logger
        if (logger.enabled) {
            logger.logger.log(Level.SEVERE, "[IMM] Immediate event send failed, id: $eventId", error)
        }
        return -1
    }
}
