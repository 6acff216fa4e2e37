package app.config.max

import placement.MultiPlacementSettings

/** A mediator's own settings: the mediator its ad units belong to. */
class MediatorSettings {
    fun getMediationType(): MultiPlacementSettings = MultiPlacementSettings.MAX
}
