package adapters

import app.pricing.buckets.PriceBuckets

/** A post-bid network's adapter of one placement, as the per-network providers take it: its price buckets. */
typealias NetworkAdapter = PriceBuckets<*>
