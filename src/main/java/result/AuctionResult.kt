package result

import bid.AuctionInfo

/** A post-bid auction's end: its winner [ad] with the auction's [info], or why none won. */
sealed class AuctionResult<out T> {

    data class Success<out T>(val ad: T, val info: AuctionInfo?) : AuctionResult<T>()

    data class Failure(val message: String) : AuctionResult<Nothing>()
}
