package initializer

import adconfig.AdNetworkConfig

import android.content.Context

import com.lorrafen.ads.AdNetwork

import initconfig.InitConfig

/** Starts the SDK of [network] with its settings [config] from the remote config. */
abstract class AdNetworkInitializer<C : AdNetworkConfig>(
    val network: AdNetwork,
    adNetConfig: AdNetworkConfig,
    initConfig: InitConfig
) {

    @Suppress("UNCHECKED_CAST")
    val config: C = adNetConfig as C

    val context: Context = initConfig.context

    abstract fun initialize(onSuccess: SuccessCallback, onError: ErrorCallback)
}
