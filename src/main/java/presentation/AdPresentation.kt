package presentation

import banner.AdLogger
import banner.Logger
import banner.BannerPosition

import dalvavel.BannerDalvaVelRequest

import impression.ImpressionData

/**
 * How a loaded banner is presented: its impression, where it sits ([position]), whether it loaded,
 * the request it answered and its network's settings ([adConfig]); it logs the refresh settings
 * that its banner reports.
 */
class AdPresentation(
    val impressionData: ImpressionData,
    val position: BannerPosition,
    val loaded: Boolean,
    val externalAdPlacement: BannerDalvaVelRequest,
    val adConfig: Any,
) : AdLogger {

    var autoRefreshEnabled = false
        private set

    var refreshInterval = 0L
        private set

    override fun updateAutoRefreshEnabled(enabled: Boolean) {
        autoRefreshEnabled = enabled
        Logger.d { "[AD: $impressionData] auto refresh: $enabled" }
    }

    override fun setRefreshInterval(interval: Long) {
        refreshInterval = interval
        Logger.d { "[AD: $impressionData] refresh interval: $interval ms" }
    }
}
