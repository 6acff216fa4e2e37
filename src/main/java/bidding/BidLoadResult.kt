package bidding

import com.lorrafen.ads.BidPrice

/** A post-bid load's result: the ad with its price and the network's ad unit, or why there is none. */
sealed class BidLoadResult<out T> {

    class Success<out T>(val ad: T, val price: BidPrice, val placementId: String) : BidLoadResult<T>() {
        override fun toString(): String = "Success($ad at ${price.price})"
    }

    class Failure(val placementId: String, val message: String) : BidLoadResult<Nothing>() {
        override fun toString(): String = "Failure($message)"
    }
}
