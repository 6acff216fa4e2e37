package com.lorrafen.analytics.event

import android.os.Bundle

import analytics.Analytics

/**
 * An analytics event: its name and parameters.
 */
class Event(val name: String, val bundle: Bundle) {

    fun send(analytics: Analytics) = analytics.send(this)

    class Builder(private val name: String) {

        val bundle = Bundle()

        /**
         * Adds a parameter; the value comes first, then its key.
         */
        fun param(value: String, key: String): Builder = apply { bundle.putString(key, value) }

        fun build(): Event = Event(name, Bundle(bundle))
    }
}
