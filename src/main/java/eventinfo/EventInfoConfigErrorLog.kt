package eventinfo

import eventinfolog.ConsentLoggerHolder
import java.util.logging.Level

/** Kind 3: the event-info config request's error log (SwitchedFunctionCallback's kind 3); no other kind has a caller. */
class EventInfoConfigErrorLog(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val logger = ConsentLoggerHolder.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.SEVERE, "[EventInfoConfig] Config request failed", p1 as Throwable)
        }
        return Unit
    }
}
