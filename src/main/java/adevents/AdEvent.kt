package adevents

import impression.ImpressionData

/** One event of an ad's life ([type]) with the impression of the ad it is about ([adInfo]), when known. */
class AdEvent(val type: String, val adInfo: ImpressionData?)
