package analytics.ets

import com.lorrafen.unity.GameMessage
import com.lorrafen.unity.MessageBridge

import org.json.JSONObject

/**
 * Stream consumers, one [kind] each. Kind 3 tells the game a rate dialog event:
 * `ERateDialogStateChanged {"state":...}`.
 */
class RateDialogStateConsumer(private val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            3 -> {
                val json = JSONObject(hashMapOf("state" to value))
                // With no handler set, the message is dropped.
                MessageBridge.handler?.post(GameMessage(2, "ERateDialogStateChanged", json.toString()))
            }
        }
    }
}
