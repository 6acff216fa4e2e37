package campaign.selection

import java.util.TreeMap
import java.util.logging.Level
import kotlin.random.Random
import logging.LogHolder

/**
 * Keeps elements under their cumulative weight, so that a random value
 * below [totalWeight] hits each element proportionally to its weight
 */
internal class WeightedPool<E>(
    private val random: Random
) {

    val weights = TreeMap<Int, E>()

    var totalWeight: Int = 0

    @Synchronized
    fun pickRandom(): E? {
        // nextInt needs a positive bound, so an empty pool returns null here.
        if (totalWeight == 0) return null

        val nextValue = random.nextInt(totalWeight)
        val log = LogHolder.logger
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "next random value: $nextValue")
        }
        // higherEntry is strictly greater. With keys 3 and 8, values 0–2 hit the first element and
        // 3–7 the second.
        return weights.higherEntry(nextValue)?.value
    }

    override fun toString(): String {
        return "total: $totalWeight, weights: ${weights.keys}"
    }
}
