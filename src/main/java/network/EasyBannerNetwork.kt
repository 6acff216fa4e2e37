package network

import logging.AppLogger

/**
 * Logger instance for the EasyBanner component.
 */
public class EasyBannerNetwork(
    name: String,
    packageName: String,
) : AppLogger(name, packageName) {

    public companion object {
        @JvmField
        public val EASY_BANNER: EasyBannerNetwork = EasyBannerNetwork("EasyBanner", "com.lorrafen.ads.banner")
    }
}
