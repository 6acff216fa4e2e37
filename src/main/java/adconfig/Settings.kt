package adconfig

import placement.MultiPlacementSettings

/** A mediator's ad unit for one placement. */
interface Settings {

    val isEnabled: Boolean

    val adUnitId: String

    val multiPlacementConfig: MultiPlacementSettings
}
