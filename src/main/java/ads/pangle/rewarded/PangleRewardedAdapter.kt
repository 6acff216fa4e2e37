/*
 * Supplies the Pangle rewarded adapter, whose config is the rewarded section of the config held by
 * the wrapper.
 */
package ads.pangle.rewarded

import pangle.PangleAdapterBase
import dalvavel.DalvaVelConfig as PangleConfig
import panglesdk.PangleWrapper

internal class PangleRewardedAdapter(
    config: PangleWrapper
) : PangleAdapterBase(config) {
    override fun getAdapterConfig(): PangleConfig = wrapper.config().rewardedConfig()
}
