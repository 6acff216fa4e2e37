package controllerdi

import adsconfig.ConfigManager

import com.lorrafen.ads.AdPlacement

import time.TimeProvider

import settings.RequestSettings

/** What a [placement]'s controller hands its post-bid loaders: its request settings from the ads config in force. */
internal class ConfigControllerDi(private val configManager: ConfigManager, private val placement: AdPlacement) : ControllerDi {

    override val dispatcher = TimeProvider()

    override val requestSettings: RequestSettings
        get() = checkNotNull(configManager.config.value).auction(placement).request
}
