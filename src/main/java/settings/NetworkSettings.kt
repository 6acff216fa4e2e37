package settings

import adnetworks.AdNetworkSettings

import ads.applovin.config.ApplovinBiddingConfig

import adsconfig.ConfigManager

import android.content.Context

import com.applovin.sdk.AppLovinSdk

/** The post-bid networks' settings, read from the ads config in force. */
internal abstract class NetworkSettings : AdNetworkSettings {

    override fun current(): NetworkSettings = this

    /** AppLovin's: its banner unit; it has started once MAX has. */
    class Applovin(private val context: Context, configs: ConfigManager) : NetworkSettings() {

        val banner = Placement { checkNotNull(configs.config.value).banner.applovin }

        override fun isInitialized(): Boolean = AppLovinSdk.getInstance(context).isInitialized
    }

    class Placement(val config: () -> ApplovinBiddingConfig)
}
