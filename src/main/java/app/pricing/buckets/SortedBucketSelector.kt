/*
 * Scans bucketMap in its sort order to pick buckets by price.
 */
package app.pricing.buckets

import com.lorrafen.ads.BidPrice
import java.util.SortedMap

abstract class SortedBucketSelector<AdUnitT> : PriceBuckets<AdUnitT> {

    abstract val bucketMap: SortedMap<BidPrice, AdUnitT>

    override fun getBucketsAbove(price: Double, count: Int): List<Pair<BidPrice, AdUnitT>> {
        return bucketMap.asSequence()
            .filter(PriceAboveFilter(price))
            .take(count)
            .map { Pair(it.key, it.value) }
            .toList()
    }

    /**
     * Takes the first key priced at or above price: with keys iterated 1.0 then 2.0, a price of
     * 1.5 gives 2.0, 1.0 gives 1.0, and 3.0 gives null.
     */
    override fun findBucket(price: Double): Pair<BidPrice, AdUnitT>? {
        return bucketMap.asSequence()
            .find { price <= it.key.price }
            ?.run { Pair(key, value) }
    }
}
