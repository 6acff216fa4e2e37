package app.analytics.params

import events.EventBundle

internal class UserIdEnricher : BundleEnricher {

    lateinit var euid: String
    var aiid: String? = null

    override fun enrich(event: EventBundle) {
        event.params.apply {
            // euid must be assigned before the first enrich, or lateinit access throws.
            putString("euid", euid)
            aiid?.let { putString("aiid", it) }
        }
    }
}
