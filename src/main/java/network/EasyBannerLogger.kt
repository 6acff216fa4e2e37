/*
 * Provides the EasyBanner component's shared AppLogger, tagged with its name and package, as a
 * static field for Java callers.
 */
package network

import logging.AppLogger

/**
 * Logger instance for the EasyBanner component.
 */
public class EasyBannerLogger(
    name: String,
    packageName: String,
) : AppLogger(name, packageName) {

    public companion object {
        @JvmField
        public val EASY_BANNER: EasyBannerLogger = EasyBannerLogger("EasyBanner", "com.lorrafen.ads.banner")
    }
}
