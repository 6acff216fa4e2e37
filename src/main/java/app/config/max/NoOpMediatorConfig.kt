/*
 * Provides a disabled MediatorConfig. Each getter returns a fixed empty, zero or false value. Only
 * getMediationType is looked up, from the settings held by the given MediatorConfigSource.
 */
package app.config.max

import placement.MultiPlacementSettings

/**
 * A special NoOp version of the MediatorConfig.
 */
internal class NoOpMediatorConfig(
    private val mediatorConfig: MediatorConfigSource,
) : MediatorConfig, AdUnitConfig {

    override fun getExtraParams(): Map<String, String> = emptyMap()

    override fun getAdUnitId(): String = ""

    override fun getAdUnitIdSecond(): String = ""

    override fun isAdUnitIdSwitchEnabled(): Boolean = false

    override fun getAdUnitIdSwitchImpressionsCount(): Int = 0

    override fun getAdUnitIdSwitchBackTimeoutSeconds(): Long = 0L

    override fun isEnabled(): Boolean = false

    override fun getMediationType(): MultiPlacementSettings = mediatorConfig.settings.getMediationType()
}
