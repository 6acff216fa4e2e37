package com.lorrafen.analytics.event

import android.os.Bundle

import analytics.Analytics
import analytics.AnalyticsAdapter

/**
 * An analytics event: its name, its params and the services ([targets]) it is meant for; its
 * parameters can also be gathered by a [Builder]. An immediate event ([isImmediate]) goes to the
 * event server at once, not with the next batch.
 */
open class Event(val name: String, val params: Bundle, val targets: Set<String> = emptySet(), val isImmediate: Boolean = false) {

    /** The params, under the names some callers read. */
    val bundle: Bundle
        get() = params

    val data: Bundle
        get() = params

    /** When the event was made. */
    val timestamp: Long = System.currentTimeMillis()

    /** The event itself, as the per-service filter reads it (ReportingCallback's kind 4). */
    val event: Event
        get() = this

    /** The event's name, as the logs show it. */
    override fun toString(): String = name

    /** The ids of the services that take the event: its targets, or every service when it names none. */
    val services: Set<String>
        get() = targets.ifEmpty { AnalyticsAdapter.Service.ids }

    fun send(analytics: Analytics) = analytics.send(this)

    companion object {
        /** Hands [event] to [analytics], as the callers with an Analytics at hand write it. */
        @JvmStatic
        fun send(event: Event, analytics: Analytics) = analytics.send(event)
    }

    /** The same hand-over, under the name some callers write (Event.Sender.send). */
    object Sender {
        @JvmStatic
        fun send(event: Event, analytics: Analytics) = analytics.send(event)
    }

    /** Gathers the parameters of the event [name] in [bundle]. */
    class Builder(val name: String) {

        val bundle = Bundle()

        /** The same params, under the name some callers read. */
        val params: Bundle
            get() = bundle

        /** Puts an int parameter; the value comes first. */
        fun putInt(value: Int, key: String) = bundle.putInt(key, value)

        /** Adds a parameter; the value comes first, then its key. */
        fun param(value: String, key: String): Builder = apply { bundle.putString(key, value) }

        fun withParam(value: String, key: String) = param(value, key)

        /** The same, under the names other callers use. */
        fun putString(value: String, key: String) = param(value, key)

        fun putParam(value: String, key: String) = param(value, key)

        fun put(value: String, key: String) = param(value, key)

        fun add(value: String, key: String) = param(value, key)

        fun build(): Event = Event(name, Bundle(bundle))
    }
}
