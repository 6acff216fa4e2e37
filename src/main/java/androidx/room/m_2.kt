/*
 * Chooses by a among seven actions on the captured receiver b. Branches 0 to 2 pass the argument
 * to static helpers, 3 reports a Throwable to a listener's onError, 4 and 5 ignore the argument,
 * and the last parses an HTTP response.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import analytics.ets.EventBatchController
import callback.DataHolder
import com.renlarix.sdk.AdController
import com.renlarix.sdk.exception.BaseError
import com.ogury.ad.internal.g4_2
import consent2.ConsentManagerImpl
import okhttp3.Response
import org.json.JSONArray
import region.RegionResponseParser
import java.util.logging.Level

/**
 * Function object whose behaviour is chosen by [a]; [b] is the captured receiver.
 */
class m_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (a) {
        0 -> RoomSQLiteQuery.a(b as RoomSQLiteQuery, value as SQLiteStatement)
        1 -> AdController.a(b as AdController, value as BaseError)
        2 -> g4_2.a(b as g4_2, value as JSONArray)
        3 -> {
            (b as DataHolder).listener.onError(value as Throwable)
            Unit
        }
        4 -> {
            (b as ConsentManagerImpl).requestIfNotExist()
            Unit
        }
        5 -> {
            val logger = (b as EventBatchController).logger
            if (logger.isEnabled) {
                logger.logger.log(Level.INFO, "[BATCH] Immediate background trigger")
            }
            Unit
        }
        else -> {
            val parser = b as RegionResponseParser
            val response = value as Response
            // use closes the response whether parse returns or throws, and the parser's result
            // becomes the return value.
            response.use { parser.parse(it) }
        }
    }
}
