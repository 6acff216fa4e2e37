package ads.hybid

import ads.hybid.config.HyBidConfig
import android.app.Application
import com.lorrafen.ads.AdNetwork
import initconfig.InitConfig
import initializer.AdNetworkInitializer
import initializer.ErrorCallback
import initializer.SuccessCallback
import net.pubnative.lite.sdk.HyBid
import adconfig.AdNetworkConfig

class HyBidNetwork(
    network: AdNetwork,
    adNetConfig: AdNetworkConfig,
    initConfig: InitConfig
) : AdNetworkInitializer<HyBidConfig>(network, adNetConfig, initConfig) {
    override fun initialize(onSuccess: SuccessCallback, onError: ErrorCallback) {
        // The cast throws if applicationContext is not an Application; onSuccess and onError are
        // handed on inside HyBidInitListener with 1.
        HyBid.initialize(config.appToken, context.applicationContext as Application, HyBidInitListener(1, onSuccess, onError))
    }
}
