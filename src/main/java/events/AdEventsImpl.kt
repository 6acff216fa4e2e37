/*
 * Each callback is turned into one INFO line through RewardedLog, naming the ad's network and,
 * when isLoaded, the time since loadedAt by the dispatcher's clock; onReset logs with an empty
 * placement.
 */
package events

import controllerdi.ControllerDi

import info.AdInfo

import java.util.logging.Level

import rewardedlog.RewardedLog

/** Logs what happens to a post-bid ad ([info]) at the game's placements, with the time since it loaded. */
class AdEventsImpl(private val info: AdInfo, private val isLoaded: Boolean, private val controllerDi: ControllerDi) : AdEvents {

    override fun onAdRequested(placement: String) = log("requested", placement)

    override fun onAdLoaded(placement: String) = log("loaded", placement)

    override fun onAdShown(placement: String) = log("shown", placement)

    override fun onAdFailed(placement: String) = log("failed", placement)

    override fun onAdClicked(placement: String) = log("clicked", placement)

    override fun onAdClosed(placement: String) = log("closed", placement)

    override fun onReset() = log("reset", "")

    override fun onAdRewarded(placement: String) = log("rewarded", placement)

    private fun log(what: String, placement: String) {
        // Returns before reading the clock or building the message while logging is off.
        if (!RewardedLog.enabled) return
        // With now() at 5300 and loadedAt 5000, the line ends ", 300 ms after its load"; without
        // isLoaded it has no suffix.
        val since = if (isLoaded) ", ${controllerDi.dispatcher.now() - info.loadedAt} ms after its load" else ""
        RewardedLog.logger.log(Level.INFO, "[Events] ${info.network} ad $what at '$placement'$since")
    }
}
