/*
 * Chooses by a among four actions on the argument alone: forwarding a statement, logging a stream
 * error with its stack trace, logging a CCPA state change, or clearing the events table.
 */
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.consent.ccpa.CcpaState as CcpaConsent
import rewardedlog.RewardedLogHolder
import synclog.SyncLoggerHolder
import java.util.logging.Level

/**
 * Function object whose behaviour is chosen by [a].
 */
class p_2(@JvmField val a: Int) : callbacks.Callback1 {

    override fun invoke(value: Any?): Any? = when (a) {
        0 -> TransactorKt.a(value as SQLiteStatement)
        1 -> {
            val throwable = value as Throwable
            val logger = RewardedLogHolder.logger
            if (logger.isEnabled) {
                logger.logger.log(Level.SEVERE, "Error received in stream EARewardedStateChanged", throwable)
            }
            Unit
        }
        2 -> {
            val state = value as CcpaConsent
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.logger.log(Level.CONFIG, "[Sync] ccpa consent change detected, state=$state")
            }
            Unit
        }
        else -> {
            // The statement is closed in finally, so it is released even if step throws. This
            // branch returns null rather than Unit.
            val statement = (value as SQLiteConnection).prepare("DELETE FROM events")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            null
        }
    }
}
