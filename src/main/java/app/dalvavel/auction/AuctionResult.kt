package app.dalvavel.auction

import com.lorrafen.ads.BidPrice

import core.Ad

/** A post-bid auction's result: the winning ad and its bid, or why none won. */
sealed class AuctionResult {

    class Success(val ad: Ad, val bid: BidPrice) : AuctionResult() {
        override fun toString(): String = "Success($ad at ${bid.price})"
    }

    class Failure(val message: String) : AuctionResult() {
        override fun toString(): String = "Failure($message)"
    }
}
