/*
 * Supplies the AdMob rewarded adapter, whose config is the rewarded section of the config held by
 * the wrapper.
 */
package ads.admob.rewarded

import admanager.AdManagerAdapterBase
import dalvavel.DalvaVelConfig as AdManagerConfig
import admanagersdk.AdManagerWrapper

internal class AdMobAdapter(
        config: AdManagerWrapper
) : AdManagerAdapterBase(config) {
    override fun getAdapterConfig(): AdManagerConfig = wrapper.config().rewardedConfig()
}
