/*
 * Chooses by a among three actions that use only the argument. Branches 0 and 1 pass it to static
 * helpers and return their results, and any other a writes a sync log line and returns Unit.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import com.ogury.ad.internal.d9_2
import com.ogury.ad.internal.g4_2
import synclog.SyncLoggerHolder
import java.util.logging.Level

/**
 * Function object whose behaviour is chosen by [a].
 */
class l_2(@JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (a) {
        0 -> RoomRawQuery.a(value as SQLiteStatement)
        1 -> g4_2.a(value as d9_2)
        else -> {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.logger.log(Level.CONFIG, "[Sync] initial check passed detected")
            }
            Unit
        }
    }
}
