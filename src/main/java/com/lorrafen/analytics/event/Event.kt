package com.lorrafen.analytics.event

import android.os.Bundle

/**
 * An analytics event: its name, its params and the services ([targets]) it is meant for.
 */
class Event(val name: String, val params: Bundle, val targets: Set<String>)
