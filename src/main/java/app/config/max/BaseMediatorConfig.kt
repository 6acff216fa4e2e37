package app.config.max

/** A mediator's settings for one placement. */
interface BaseMediatorConfig {

    fun isEnabled(): Boolean
}
