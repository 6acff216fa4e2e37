package adtracking

/** The tracker of an ad's impressions that its revenue listener is given: the revenue event takes nothing from it yet, so it holds nothing. */
class AdTracker
