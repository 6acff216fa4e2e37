package session.events

/** A change of the app's state: whether it is active from now on. */
class StateEvent(private val active: Boolean) {
    fun isActive() = active
}
