package app.pricing.buckets

import com.lorrafen.ads.BidPrice

/**
 * Keeps entries whose bucket price is strictly above the given price; an equal price is dropped.
 */
internal class PriceAboveFilter(private val price: Double) : (Map.Entry<BidPrice, *>) -> Boolean {
    override fun invoke(entry: Map.Entry<BidPrice, *>): Boolean {
        return entry.key.price > price
    }
}
