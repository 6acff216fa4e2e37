package analyticsapi

/** An analytics SDK's service, as the ads' services hand it on. */
interface AnalyticsService
