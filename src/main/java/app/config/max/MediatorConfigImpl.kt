/*
 * Holds one mediator's enabled flag, ad unit id, extra parameters and multi-placement settings as
 * a MediatorConfig2 data class, with a hand-written toString labelled MaxMediatorConfigImpl.
 */
package app.config.max

import placement.MultiPlacementSettings

data class MediatorConfigImpl(
    private val enabled: Boolean,
    override val adUnitId: String,
    override val extraParams: Map<String, String>,
    override val multiPlacementConfig: MultiPlacementSettings
) : MediatorConfig2 {

    override val isEnabled: Boolean
        get() = enabled

    override fun toString(): String =
        "MaxMediatorConfigImpl(isEnabled=$enabled, adUnitId=$adUnitId, extraParams=$extraParams, " +
            "multiPlacementConfig=$multiPlacementConfig)"
}
