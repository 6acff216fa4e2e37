package consent.sync

import callbacks.Callback1

import java.util.logging.Level

import synclog.SyncLoggerHolder

/**
 * The consent sync's error side of [syncManager]'s request (ErrorConsumer's kinds 1, 3 and 4 hand
 * it each error). Kind 1: the sync request failed, which is logged; the sync then ends without an
 * answer.
 */
internal class SyncErrorLog(private val syncManager: SyncManager, private val kind: Int) : Callback1 {

    override fun invoke(error: Any?): Any? {
        val log = SyncLoggerHolder.instance
        if (kind == 1 && log.isEnabled) {
            log.logger.log(Level.WARNING, "[Sync] sync request failed: ${(error as Throwable).message}")
        }
        return Unit
    }
}
