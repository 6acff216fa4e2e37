package app.config.max

/** A fullscreen placement's mediator config made from the mediator's settings alone: no ad unit is configured, so it is off. */
class FullscreenMediatorConfig(val settings: MediatorSettings) : BaseMediatorConfig {
    override fun isEnabled(): Boolean = false
}
