package app.crashlytics

/**
 * The Crashlytics settings taken from the config.
 */
interface CrashlyticsConfig {

    val isAnalyticsLogsEnabled: Boolean
}
