package app.config.max

import placement.MultiPlacementSettings

/**
 * A mediator's ad unit: its id, the second id it switches to after a number of impressions (and
 * back after a timeout), and the extra params handed to the mediator with it.
 */
interface AdUnitConfig {

    fun getAdUnitId(): String

    fun isAdUnitIdSwitchEnabled(): Boolean

    fun getAdUnitIdSecond(): String

    fun getAdUnitIdSwitchImpressionsCount(): Int

    fun getAdUnitIdSwitchBackTimeoutSeconds(): Long

    fun getMediationType(): MultiPlacementSettings

    fun getExtraParams(): Map<String, String>
}
