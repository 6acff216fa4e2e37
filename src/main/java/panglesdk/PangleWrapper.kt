package panglesdk

import adsconfig.ConfigManager

import initialization.AdInitializer

import app.config.pangle.PangleConfig

/** Pangle as the ads config in force sets it. */
internal class PangleWrapper(private val configManager: ConfigManager) : AdInitializer {

    fun config(): PangleConfig = checkNotNull(configManager.config.value).pangle

    /** Nothing of the program's own starts the SDK (MAX's adapters do): it may be asked once the ads config is in. */
    override fun isInitialized(): Boolean = configManager.config.value != null
}
