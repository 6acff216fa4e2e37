package app.config.max

import placement.MultiPlacementSettings
import s6.AdUnitConfig
import s6.MediatorConfigSource
import su.a0_2

/**
 * A special NoOp version of the MediatorConfig.
 */
internal class NoOpMediatorConfig(
    private val mediatorConfig: MediatorConfigSource,
) : MediatorConfig, AdUnitConfig {

    override fun getExtraParams(): Map<String, String> = a0_2.a

    override fun getAdUnitId(): String = ""

    override fun getAdUnitIdSecond(): String = ""

    override fun isAdUnitIdSwitchEnabled(): Boolean = false

    override fun getAdUnitIdSwitchImpressionsCount(): Int = 0

    override fun getAdUnitIdSwitchBackTimeoutSeconds(): Long = 0L

    override fun isEnabled(): Boolean = false

    override fun getMediationType(): MultiPlacementSettings = mediatorConfig.settings.getMediationType()
}
