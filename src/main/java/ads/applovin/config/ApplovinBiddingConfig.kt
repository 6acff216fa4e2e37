package ads.applovin.config

import adconfig.BiddingConfig

/** An AppLovin MAX banner ad unit from the ads config: on or off, with the extra parameters its views get. */
data class ApplovinBiddingConfig(
    override val adUnitId: String,
    override val isEnabled: Boolean,
    val extraParameters: Map<String, String>,
) : BiddingConfig
