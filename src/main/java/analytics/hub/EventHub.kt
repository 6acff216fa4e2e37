package analytics.hub

import analytics.Analytics

/** Where events are sent: the analytics facade. */
object EventHub {
    val instance: Analytics
        get() = Analytics
}
