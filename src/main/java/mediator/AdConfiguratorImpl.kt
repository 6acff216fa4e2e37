package mediator

import session.SessionTracker

/**
 * One mediator load: whether it has a time limit ("tmax"), the limit in ms, and the session tracker
 * that its ads take.
 */
class AdConfiguratorImpl(val isEnabled: Boolean, val timeoutMillis: Long, val tracker: SessionTracker)

/** The mediator's time limit, as a controller keeps it. */
class MediatorConfigurator(val config: Config) {

    data class Config(val isEnabled: Boolean, val timeoutMillis: Long)
}
