/*
 * Supplies the network config by asking the factory for its current config on every call.
 */
package app.bidmachine

import network.BaseNetworkConfig
import factory.BidMachineFactory
import network.AdNetworkConfig as NetworkConfig

internal class BidMachineNetworkConfig(
    private val config: BidMachineFactory
) : BaseNetworkConfig(config) {

    override fun getNetworkConfig(): NetworkConfig = config.getConfig().getNetworkConfig()
}
