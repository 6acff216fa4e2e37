package com.lorrafen.ads

/** The mediator that serves the ads: LevelPlay (IronSource) or, by default, AppLovin MAX. */
enum class AdNetworkSettings(val adNetwork: AdNetwork) {
    LevelPlay(AdNetwork.IronSource),
    Defaults(AdNetwork.Applovin)
}
