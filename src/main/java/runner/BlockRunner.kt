package runner

import adslog.AdsLog
import java.util.logging.Level

/**
 * The guard around the ad SDKs' code that the program's MAX adapters run (their loads and
 * onDestroy): what the block throws is logged and goes no further, so a failing network adapter
 * does not crash the game.
 */
object BlockRunner {

    /** Runs [block] and gives back what it returns, or null when it throws. */
    @JvmStatic
    fun run(block: () -> Any?): Any? = try {
        block()
    } catch (e: Throwable) {
        val log = AdsLog.logger
        if (log.isEnabled) log.logger.log(Level.WARNING, "Adapter call failed, caught by the guard: $e")
        null
    }
}
