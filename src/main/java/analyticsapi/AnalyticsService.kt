package analyticsapi

/** An analytics SDK's service, as the ads' services hand it on. Nothing in the program provides one yet. */
interface AnalyticsService
