package panglesdk

import adsconfig.ConfigManager

import app.config.pangle.PangleConfig

/** Pangle as the ads config in force sets it. */
internal class PangleWrapper(private val configManager: ConfigManager) {

    fun config(): PangleConfig = checkNotNull(configManager.config.value).pangle
}
