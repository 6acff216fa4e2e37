package network

import log.BannerLog

/** The banners' logger, under the name the MAX adapters' lambdas read. */
object BannerLoggerHolder {

    @JvmField
    val appLogger = BannerLog.log
}
