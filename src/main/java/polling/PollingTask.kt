package polling

import android.os.Handler

/** A poll: the runnable that the handler runs. */
class PollingTask(@JvmField val handler: Handler, @JvmField val runnable: Runnable)
