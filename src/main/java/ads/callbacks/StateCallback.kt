/*
 * Handles one value per call according to kind: it forwards an interstitial state to Unity, reads
 * one analytics consent flag, logs a consent error, or clears the immediate flag on stored events.
 */
package ads.callbacks

import android.os.Handler
import androidx.sqlite.SQLiteConnection
import com.lorrafen.unity.GameMessage
import com.lorrafen.unity.MessageBridge
import consent2.AnalyticsConsentInfo
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData as ConsentKey
import gdpr.SyncLoggerHolder
import org.json.JSONObject
import java.util.HashMap
import java.util.logging.Level

/** Multi-purpose callback; [kind] selects the behaviour. */
class StateCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Sends the interstitial state to Unity as JSON.
            val state = value as String
            val map = HashMap<String, String>()
            map["state"] = state
            val json = JSONObject(map).toString()
            // For example, the value "closed" yields the payload {"state":"closed"}.
            val message = GameMessage(2, "EAInterstitialStateChanged", json)
            val handler: Handler? = MessageBridge.handler
            // If no handler is registered, the message is silently dropped.
            handler?.post(message)
            Unit
        }

        1 -> {
            val consentInfo = value as AnalyticsConsentInfo
            // A missing or false entry gives false.
            consentInfo.getConsentMap().get(ConsentKey.ETS) == true
        }

        2 -> {
            val tagError = value as Throwable
            val log = SyncLoggerHolder.instance
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "[GdprConsentManager] Consent acceptAll error", tagError)
            }
            Unit
        }

        else -> {
            val connection = value as SQLiteConnection
            val statement = connection.prepare("UPDATE events SET immediate_event = 0 WHERE immediate_event = 1")
            // A single step() runs the UPDATE over every matching row. The finally block closes
            // the statement even if step() throws, and the exception then reaches the caller.
            try {
                statement.step()
            } finally {
                statement.close()
            }
            null

        }
    }
}
