package adevents

import revenue.AdRevenueEvent

/** The bus that the ads' revenue events are published on: each goes to [sink]. */
class RevenueEventBus(private val sink: (AdRevenueEvent) -> Unit) {

    /** Publishes [event]; [source] is who sent it, if anyone need know. */
    fun publish(event: AdRevenueEvent, source: Any?) = sink(event)
}
