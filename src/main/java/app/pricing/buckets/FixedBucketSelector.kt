/*
 * Price lookup that has no real buckets: both methods pair the requested price with the single
 * bucketValue, so getBucketsAbove returns one entry for any count, even zero.
 */
package app.pricing.buckets

import com.lorrafen.ads.BidPrice

abstract class FixedBucketSelector<AdUnitT> : PriceBuckets<AdUnitT> {

    abstract val bucketValue: AdUnitT

    override fun getBucketsAbove(price: Double, count: Int): List<Pair<BidPrice, AdUnitT>> =
        listOf(
            Pair(
                BidPrice(price),
                bucketValue
            )
        )

    override fun findBucket(price: Double): Pair<BidPrice, AdUnitT> =
        Pair(
            BidPrice(price),
            bucketValue
        )
}
