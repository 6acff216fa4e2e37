/*
 * A singleton fan-out that forwards each intent, null included, to every registered listener; the
 * copy-on-write set tolerates changes to the listeners during dispatch.
 */
package app.intents

import android.content.Intent
import java.util.concurrent.CopyOnWriteArraySet

object IntentDispatcher : IntentListener {

    @JvmField
    val listeners = CopyOnWriteArraySet<IntentListener>()

    override fun onIntent(intent: Intent?) {
        for (listener in listeners) {
            listener.onIntent(intent)
        }
    }
}
