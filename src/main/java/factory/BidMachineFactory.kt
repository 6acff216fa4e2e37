package factory

import adsconfig.ConfigManager

import app.bidmachine.BidMachineConfig

/** BidMachine's part of the ads config in force. */
internal class BidMachineFactory(private val configManager: ConfigManager) {

    fun getConfig(): BidMachineConfig = checkNotNull(configManager.config.value).bidMachine
}
