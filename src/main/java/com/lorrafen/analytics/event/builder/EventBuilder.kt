package com.lorrafen.analytics.event.builder

import analytics.Analytics
import com.lorrafen.analytics.event.Event

/** The event builder, under the name some callers give it. */
typealias EventBuilder = Event.Builder

/** Sends the event through [analytics]. */
fun Event.send(analytics: Analytics) = analytics.send(this)
