package analytics.log

/** The analytics services' log, under the name the callbacks give it. */
typealias AnalyticsLog = tracking.AnalyticsLog
