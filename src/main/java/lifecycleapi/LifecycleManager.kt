package lifecycleapi

import lifecycle.ApplicationTracker
import session.SessionTracker

/**
 * The application's lifecycle as the plugins read it: its sessions and its foreground state.
 */
interface LifecycleManager {

    fun sessionTracker(): SessionTracker

    fun applicationTracker(): ApplicationTracker
}
