package com.lorrafen.analytics.event

/** An analytics event, under the name some callers give it. */
typealias AnalyticsEvent = Event

/** The same, under the name some callers give an event made on the spot. */
typealias CustomEvent = Event
