/*
 * Builds a weighted pool from the campaigns that pass every filter, then picks one campaign and
 * caches it so that all callers get the same pick. setCampaigns replaces the pool and clears the
 * cached pick, selectCampaign draws only when nothing is cached, and reset clears the cache so the
 * next call draws again.
 */
package campaign.selection

import filter.CampaignFilter
import model.Campaign
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.random.Random
import logging.LogHolder

/**
 * Picks one of the campaigns accepted by all [filters] at random,
 * proportionally to the campaign weight
 */
internal class CampaignSelector<CampaignType : Campaign>(
    private val tag: String,
    private val filters: Set<CampaignFilter>
) {

    private val random =
        Random(System.currentTimeMillis())

    private var pool: WeightedPool<CampaignType>? = null

    private val selected = AtomicReference<CampaignType>(null)

    fun CampaignType?.matches(): Boolean {
        if (this == null) return false
        return filters.all { it.matches(this) }
    }

    fun checkSelected(): CampaignType? {
        return selected.get()
    }

    fun setCampaigns(campaigns: List<CampaignType>) {

        val newPool = WeightedPool<CampaignType>(random)

        with(newPool) {
            campaigns
                .asSequence()
                .filter { campaign -> filters.all { it.matches(campaign) } }
                .forEach { campaign ->
                    val campaignWeight =
                        campaign.weight

                    synchronized(this) {
                        // Campaigns with a null, zero or negative weight are skipped and can never
                        // be picked.
                        if (campaignWeight != null && campaignWeight > 0) {
                            totalWeight += campaignWeight
                            // Keys are running totals: weights 3 then 5 give keys 3 and 8 with
                            // totalWeight 8, so draws 0–2 hit the first campaign and 3–7 the
                            // second.
                            weights[totalWeight] = campaign
                        }
                    }
                }
        }
        pool = newPool
        selected.set(null)
        val log = LogHolder.logger
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "$tag random map: $pool")
        }
    }

    fun selectCampaign(): CampaignType? {
        val existingSelected = selected.get()
        if (existingSelected != null) {
            return existingSelected
        }

        val newSelection = pool?.pickRandom()
        // Only one racing caller stores its draw. A null draw leaves the cache empty, so the next
        // call draws again.
        return if (selected.compareAndSet(null, newSelection)) {
            newSelection
        } else {
            //Someone else set the campaign before us, use his value
            selected.get()
        }
    }

    fun reset() {
        selected.set(null)
    }
}
