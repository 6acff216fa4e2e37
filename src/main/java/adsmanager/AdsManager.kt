package adsmanager

import ads.hybid.HyBidNetwork

import adsconfig.AdsConfig
import adsconfig.ConfigManager

import adslog.AdsLog

import android.content.Context

import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdPlacement

import initconfig.InitConfig

import java.util.logging.Level

/**
 * Starts the ads module's SDKs with the [settings] in force: the mediator (AppLovin MAX) with the
 * ad units of the placements that it serves, then each network beside it that the config turns on.
 */
internal class AdsManager(
    private val context: Context,
    val configManager: ConfigManager,
    val settings: AdsConfig
) {

    /** Starts them; [onError] hears of a start that fails. */
    fun start(onError: (Throwable) -> Unit) {
        val max = settings.max
        val sdk = AppLovinSdk.getInstance(context)
        max.extraParams.forEach { (key, value) -> sdk.settings.setExtraParameter(key, value) }
        sdk.settings.setCreativeDebuggerEnabled(max.isRewardedEnabled)
        val adUnitIds = AdPlacement.values().filter(max::isEnabledForMediator).map(max::adUnitId).toMutableList()
        if (max.isEnabledForMediator(AdPlacement.BANNER) && max.mediatorConfig.isAdUnitIdSwitchEnabled()) {
            adUnitIds += max.mediatorConfig.getAdUnitIdSecond()
        }
        sdk.initializeSdk(adUnitIds) {
            log("Mediator ${max.adNetwork} initialized with ad units $adUnitIds")
            startNetworks(onError)
        }
    }

    private fun startNetworks(onError: (Throwable) -> Unit) {
        val hybid = settings.hybid
        if (hybid.isEnabled) {
            HyBidNetwork(hybid.adNetwork, hybid, InitConfig(context)).initialize(
                { log("Network ${hybid.adNetwork} initialized") },
                { message -> onError(IllegalStateException("${hybid.adNetwork}: $message")) }
            )
        }
    }

    private fun log(message: String) {
        val logger = AdsLog.logger
        if (logger.isEnabled) {
            logger.logger.log(Level.INFO, message)
        }
    }
}
