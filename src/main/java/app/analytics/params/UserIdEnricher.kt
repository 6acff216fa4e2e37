/*
 * Adds euid to every event, and adds aiid only when an app instance id is set.
 */
package app.analytics.params

import com.lorrafen.analytics.event.Event as EventBundle

internal class UserIdEnricher : BundleEnricher {

    /**
     * Must be assigned before enrich runs, or reading it throws.
     */
    lateinit var euid: String
    var appInstanceId: String? = null

    override fun enrich(event: EventBundle) {
        event.params.apply {
            putString("euid", euid)
            appInstanceId?.let { putString("aiid", it) }
        }
    }
}
