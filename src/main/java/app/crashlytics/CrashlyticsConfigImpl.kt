/*
 * Holds the Crashlytics analytics-log flag; its Builder defaults the flag to off.
 */
package app.crashlytics

data class CrashlyticsConfigImpl(
    override val isAnalyticsLogsEnabled: Boolean,
) : CrashlyticsConfig {

    class Builder {
        var isAnalyticsLogsEnabled: Boolean = false
    }

}
