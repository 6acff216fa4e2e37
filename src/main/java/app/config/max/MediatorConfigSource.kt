package app.config.max

/** Where a mediator config takes its settings from. */
class MediatorConfigSource(val settings: MediatorSettings)
