package waterfall

/** A mediator load's waterfall: the ad unit it ran for and how long it took, in ms. */
data class WaterfallInfo(val adUnitId: String, val latencyMillis: Long)
