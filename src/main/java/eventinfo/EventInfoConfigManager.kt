package eventinfo

/**
 * The event-info config: [api] fetches its text for an app id (SwitchedFunctionCallback's kind 3,
 * through com.applovin.mediation.adapters.ConfigFetcher), ActionDispatchCallback's kind 4 applies
 * it. Nothing creates one.
 */
class EventInfoConfigManager(val api: EventInfoConfigLoader) {
    /** The config last applied. */
    var config: String? = null
        private set

    fun applyConfig(config: String, fromServer: Boolean) {
        this.config = config
    }
}
