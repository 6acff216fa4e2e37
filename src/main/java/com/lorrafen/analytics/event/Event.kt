package com.lorrafen.analytics.event

import android.os.Bundle

/**
 * An analytics event; its parameters are gathered by a [Builder].
 */
class Event private constructor() {

    /** Gathers the parameters of the event [name] in [bundle]. */
    class Builder(val name: String) {

        val bundle = Bundle()

        /** Puts an int parameter; the value comes first. */
        fun putInt(value: Int, key: String) = bundle.putInt(key, value)
    }
}
