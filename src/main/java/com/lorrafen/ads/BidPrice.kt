package com.lorrafen.ads

/** A price (CPM, in USD) in an auction: a floor, a price point of a network's ad units. */
data class BidPrice(val price: Double) : Comparable<BidPrice> {

    /** The same price, under the name other callers read. */
    val value: Double
        get() = price

    /** The same, under the name the revenue tracker reads (per mille: a CPM). */
    val revenue: Double
        get() = price

    override fun compareTo(other: BidPrice): Int = price.compareTo(other.price)
}
