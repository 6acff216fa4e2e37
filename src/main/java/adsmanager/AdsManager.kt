package adsmanager

import ads.hybid.HyBidNetwork

import adsconfig.AdsConfig
import adsconfig.ConfigManager

import adslog.AdsLog

import android.content.Context

import banner.BannerManager
import app.rewarded.RewardedControllerImpl
import app.rewarded.RewardedDalvaVelController

import com.adjust.sdk.SwitchedSdkCallback as InitListener
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.Mediator
import com.lorrafen.ads.fragmentation.BaseAdNetworkFragment

import consent2.ConsentManager

import initconfig.InitConfig

import interstitial.InterstitialProxy

import java.util.logging.Level

/**
 * Starts the ads module's SDKs with the [settings] in force: the networks' fragments hand each
 * network the config's test mode and the consent module's consent, as it changes; then the mediator
 * (AppLovin MAX) starts with the ad units of the placements that it serves, which starts the
 * networks behind it, and then each network beside it that the config turns on.
 */
internal class AdsManager(
    private val context: Context,
    val configManager: ConfigManager,
    val settings: AdsConfig,
    private val adUnits: List<String>
) {

    /** MAX, the default mediator, starts the networks. */
    lateinit var networks: BaseAdNetworkFragment.Registry

    /** The game's banners, from MAX's start on. */
    @Volatile
    var banners: BannerManager? = null

    /** The placements that the config turns on, once the networks have started. */
    @Volatile
    var interstitial: InterstitialProxy? = null

    @Volatile
    var rewarded: RewardedControllerImpl? = null

    /** Starts them; [onError] hears of a start that fails. */
    fun start(onError: (Throwable) -> Unit) {
        networks = BaseAdNetworkFragment.Registry(context, Mediator.Default)
        settings.testing.isEnabled?.let(networks::enableTesting)
        ConsentManager.getInstance().consentInfoChanges.subscribe(networks::onConsent)
        val max = settings.max
        val sdk = AppLovinSdk.getInstance(context)
        max.extraParams.forEach { (key, value) -> sdk.settings.setExtraParameter(key, value) }
        sdk.settings.setCreativeDebuggerEnabled(max.isRewardedEnabled)
        val adUnitIds = adUnits
        // com.adjust.sdk.SwitchedSdkCallback is the first commit's listener of the SDK's start (its id is not read there).
        sdk.initializeSdk(adUnitIds, InitListener({
            log("Mediator ${max.adNetwork} initialized with ad units $adUnitIds")
            networks.onMediatorStarted()
            banners = BannerManager(context, configManager)
            startNetworks(onError)
            startPlacements()
        }, 1))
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

    /** Each placement's controller starts loading its ads. */
    private fun startPlacements() {
        if (settings.bidMachine.isPlacementEnabled(AdPlacement.INTERSTITIAL, AdDeliveryType.DALVAVEL)) {
            interstitial = InterstitialProxy.create(context, configManager).apply { load() }
        }
        if (settings.max.isEnabledForMediator(AdPlacement.REWARDED)) {
            rewarded = RewardedControllerImpl.create(configManager, RewardedDalvaVelController.create(configManager)).apply { loadNextAd() }
        }
    }

    private fun log(message: String) {
        val logger = AdsLog.logger
        if (logger.isEnabled) {
            logger.logger.log(Level.INFO, message)
        }
    }
}
