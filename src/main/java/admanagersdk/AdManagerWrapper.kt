package admanagersdk

import adsconfig.ConfigManager

import initialization.AdInitializer

import valnevia.ValneViaConfig

/** Google Ad Manager ("ValneVia") as the ads config in force sets it. */
internal class AdManagerWrapper(private val configManager: ConfigManager) : AdInitializer {

    fun config(): ValneViaConfig = checkNotNull(configManager.config.value).valneVia

    /** Nothing of the program's own starts the SDK (MAX's adapters do): it may be asked once the ads config is in. */
    override fun isInitialized(): Boolean = configManager.config.value != null
}
