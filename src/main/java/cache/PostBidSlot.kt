package cache

import com.lorrafen.ads.AdNetwork

/** The post-bid winner of a load cycle, if it had one. */
class PostBidSlot {

    @Volatile
    var slot: SlotData? = null
        private set

    fun set(slot: SlotData?) {
        this.slot = slot
    }
}

/** A post-bid winner: its network, price (CPM) and ad unit, and when it won. */
data class SlotData(val network: AdNetwork, val cpm: Double, val placementId: String, val wonAt: Long)
