package app.dispatch

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each event to its [listeners] (ActionLambda's kind 2). Nothing creates it yet. */
class EventDispatcher {
    val listeners = CopyOnWriteArrayList<Listener>()

    fun interface Listener {
        fun onEvent(event: DispatchedEvent)
    }
}

/** An event that the dispatcher hands on, by name. */
class DispatchedEvent(val name: String)
