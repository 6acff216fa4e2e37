package com.lorrafen.analytics.event

/** An event of the analytics' event bus with the tracking info that travels with it. */
class TrackedEvent(val event: AnalyticsEvent, val info: Any?)
