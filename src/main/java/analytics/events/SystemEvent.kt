package analytics.events

import android.os.Bundle

import com.lorrafen.analytics.event.Event

/** An event of the program itself, which needs no service info to be sent. */
class SystemEvent(name: String, params: Bundle) : Event(name, params)
