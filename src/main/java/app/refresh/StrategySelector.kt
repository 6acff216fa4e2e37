package app.refresh

import refreshrate.RefreshRateLog
import refreshstrategy.RefreshStrategy
import java.util.logging.Level

/**
 * Selects a strategy based on the current refresh rate.
 */
class StrategySelector {

    /**
     * Available strategies.
     * List must be sorted by [RefreshStrategy.minRefreshRate] in ascending order
     */
    lateinit var strategies: List<RefreshStrategy>

    /**
     * Current strategy.
     */
    lateinit var currentStrategy: RefreshStrategy

    /**
     * Current refresh rate.
     */
    var refreshRate: Int = 0

    /**
     * Picks the last strategy whose minimum refresh rate does not exceed [refreshRate].
     */
    fun selectStrategy() {
        val strategy = strategies.last { it.minRefreshRate() <= refreshRate }
        if (currentStrategy != strategy) {
            currentStrategy = strategy
            val log = RefreshRateLog.log
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[RefreshRate] strategy changed to: $strategy")
            }
        }
    }
}
