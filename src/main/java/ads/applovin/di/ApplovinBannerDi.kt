package ads.applovin.di

import ads.applovin.banner.BannerAdapter

import config.BannerConfig

import dalvavel.DalvaVelDeps

/** What AppLovin's post-bid banner loader is made with: its adapter and container, and the banner's settings. */
internal class ApplovinBannerDi(val baseDi: DalvaVelDeps<BannerAdapter>, val bannerDi: Banner) {

    class Banner(val config: BannerConfig)
}
