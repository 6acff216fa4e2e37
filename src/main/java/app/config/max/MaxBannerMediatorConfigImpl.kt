/*
 * Holds a MAX banner mediator setup as immutable values: an enabled flag, a primary ad unit id, a
 * second ad unit id with its switch flag, impression count and switch-back timeout, and extra
 * string parameters. Each getter returns its constructor value unchanged, and getMediationType is
 * fixed to MultiPlacementSettings.MAX. equals and hashCode cover all seven fields in the same
 * order, so instances behave as value objects.
 */
package app.config.max

import placement.MultiPlacementSettings

internal class MaxBannerMediatorConfigImpl(
    private val enabled: Boolean,
    private val adUnitId: String,
    private val adUnitIdSwitchEnabled: Boolean,
    private val adUnitIdSecond: String,
    private val adUnitIdSwitchImpressionsCount: Int,
    private val adUnitIdSwitchBackTimeoutSeconds: Long,
    private val extraParams: Map<String, String>,
) : MediatorConfig {

    override fun getAdUnitId(): String = adUnitId

    override fun isAdUnitIdSwitchEnabled(): Boolean = adUnitIdSwitchEnabled

    override fun getAdUnitIdSecond(): String = adUnitIdSecond

    override fun getAdUnitIdSwitchImpressionsCount(): Int = adUnitIdSwitchImpressionsCount

    override fun getAdUnitIdSwitchBackTimeoutSeconds(): Long = adUnitIdSwitchBackTimeoutSeconds

    override fun isEnabled(): Boolean = enabled

    override fun getMediationType(): MultiPlacementSettings = MultiPlacementSettings.MAX

    override fun getExtraParams(): Map<String, String> = extraParams

    /**
     * Compares fields in declaration order and stops at the first mismatch; extraParams uses Map
     * equality, so the same entries in a different order still match.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is MaxBannerMediatorConfigImpl) {
            false
        } else if (this.enabled != other.enabled) {
            false
        } else if (this.adUnitId != other.adUnitId) {
            false
        } else if (this.adUnitIdSwitchEnabled != other.adUnitIdSwitchEnabled) {
            false
        } else if (this.adUnitIdSecond != other.adUnitIdSecond) {
            false
        } else if (this.adUnitIdSwitchImpressionsCount != other.adUnitIdSwitchImpressionsCount) {
            false
        } else if (this.adUnitIdSwitchBackTimeoutSeconds != other.adUnitIdSwitchBackTimeoutSeconds) {
            false
        } else {
            this.extraParams == other.extraParams
        }
    }

    /**
     * Follows the field order of equals, so equal configs hash alike. The Int count is added
     * directly because its hash is itself. The Long timeout goes through Long.hashCode, so a
     * timeout of 30 contributes 30.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + adUnitId.hashCode()
        result = 31 * result + adUnitIdSwitchEnabled.hashCode()
        result = 31 * result + adUnitIdSecond.hashCode()
        result = 31 * result + adUnitIdSwitchImpressionsCount
        result = 31 * result + adUnitIdSwitchBackTimeoutSeconds.hashCode()
        result = 31 * result + extraParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "MaxBannerMediatorConfigImpl(isEnabled=$enabled, adUnitId=$adUnitId, adUnitIdSwitchEnabled=$adUnitIdSwitchEnabled, adUnitIdSecond=$adUnitIdSecond, adUnitIdSwitchImpressionsCount=$adUnitIdSwitchImpressionsCount, adUnitIdSwitchBackTimeoutSeconds=$adUnitIdSwitchBackTimeoutSeconds, extraParams=$extraParams)"
    }
}
