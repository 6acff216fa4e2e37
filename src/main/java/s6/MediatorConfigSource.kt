package s6

import pv.MediatorSettings

/** Where a mediator config takes its settings from. */
class MediatorConfigSource(val settings: MediatorSettings)
