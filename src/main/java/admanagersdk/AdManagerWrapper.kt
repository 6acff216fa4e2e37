package admanagersdk

import adsconfig.ConfigManager

import valnevia.ValneViaConfig

/** Google Ad Manager ("ValneVia") as the ads config in force sets it. */
internal class AdManagerWrapper(private val configManager: ConfigManager) {

    fun config(): ValneViaConfig = checkNotNull(configManager.config.value).valneVia
}
