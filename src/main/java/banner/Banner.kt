package banner

/** A shown banner, as the loaders and results name it. */
internal typealias Banner = BannerController

/** A banner that the mediator served. */
internal typealias MediatorBannerAd = BaseBannerAd

/** A banner ad unit's settings. */
typealias BannerSettings = adconfig.BiddingConfig

/** Something done on the container once it has laid out. */
internal typealias BannerContainerAction = (BannerContainer) -> Unit
