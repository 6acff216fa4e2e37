package com.lorrafen.analytics.event

import android.os.Bundle

/**
 * An analytics event: its name, its params and the services ([targets]) it is meant for; its
 * parameters can also be gathered by a [Builder].
 */
class Event(val name: String, val params: Bundle, val targets: Set<String>) {

    /** Gathers the parameters of the event [name] in [bundle]. */
    class Builder(val name: String) {

        val bundle = Bundle()

        /** Puts an int parameter; the value comes first. */
        fun putInt(value: Int, key: String) = bundle.putInt(key, value)
    }
}
