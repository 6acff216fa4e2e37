package bannerconfig

/** A Fyber banner's presentation, as its adapter names it. */
typealias BannerConfig = presentation.AdPresentation
