package analytics.core

/**
 * The analytics' controller: its [config] tells which events have service info (ActionLambda's kind
 * 3 lets only those through). Nothing creates it yet: analytics.Analytics sends the events.
 */
class AnalyticsController(val config: Config) {

    class Config(val serviceInfoProvider: ServiceInfoProvider)

    /** The service info of each event, by the event's name. */
    interface ServiceInfoProvider {
        val serviceInfo: Map<String, Any>
    }
}
