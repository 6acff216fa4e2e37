package analytics

import log.BannerLog

import java.util.logging.Level

/** The mediator banners' report: what they loaded, failed and paid, in the banner log. */
internal class AdAnalytics {

    fun report(message: String) {
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, message)
        }
    }
}
