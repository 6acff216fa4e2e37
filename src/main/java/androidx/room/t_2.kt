/*
 * Chooses by a among six actions on the argument. Branches 0 and 4 forward to static helpers, 1
 * and 2 do nothing and return Unit, 3 writes a log line, and the rest parse one text line.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import com.lorrafen.ads.fragmentation.InMobiFragment
import synclog.SyncLoggerHolder
import java.util.logging.Level

/**
 * Function object whose behaviour is chosen by [a].
 */
class t_2(@JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (a) {
        0 -> TriggerBasedInvalidationTracker.c(value as SQLiteStatement)
        1 -> Unit
        2 -> Unit
        3 -> {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.logger.log(Level.FINE, "[VendorList] move to EU detected")
            }
            Unit
        }
        4 -> InMobiFragment.onResult(value as Boolean)
        else -> {
            // Parses a "<number>,<text>" line into (text, number)
            val line = value as String
            val parts = line.split(",")
            var pair: Pair<String, Double>? = null
            // Only a line with exactly one comma and a numeric first part is accepted. For
            // example, " 1.5 , USD" gives (USD, 1.5), while "abc,USD", "1,2,3" and the empty
            // string all yield null.
            if (parts.size == 2) {
                val number = parts[0].trim().toDoubleOrNull()
                val currencyCode = parts[1].trim()
                if (number != null) {
                    pair = Pair(currencyCode, number)
                }
            }
            pair
        }
    }
}
