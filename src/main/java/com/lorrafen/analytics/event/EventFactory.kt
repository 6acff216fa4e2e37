package com.lorrafen.analytics.event

import android.os.Bundle

/**
 * Builds events from loose values, such as those a server sends.
 */
object EventFactory {

    class Builder(private val name: String) {

        private val params = Bundle()

        /** The services the event goes to; empty until a caller adds them. */
        val targets: MutableCollection<String> = LinkedHashSet()

        /** Puts each value under its key with its own type; other values go as text, nulls not at all. */
        fun putParams(values: Map<String, Any?>): Builder {
            for ((key, value) in values) {
                when (value) {
                    null -> Unit
                    is String -> params.putString(key, value)
                    is Boolean -> params.putBoolean(key, value)
                    is Int -> params.putInt(key, value)
                    is Long -> params.putLong(key, value)
                    is Double -> params.putDouble(key, value)
                    else -> params.putString(key, value.toString())
                }
            }
            return this
        }

        fun build(): Event = Event(name, Bundle(params), LinkedHashSet(targets))
    }
}
