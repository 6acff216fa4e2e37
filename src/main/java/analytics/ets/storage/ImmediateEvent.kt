package analytics.ets.storage

import android.os.Bundle

/** An event as the store takes it: immediate events go to the server at once, the others in batches. */
class ImmediateEvent(val name: String, val params: Bundle, val isImmediate: Boolean, val timestamp: Long)
