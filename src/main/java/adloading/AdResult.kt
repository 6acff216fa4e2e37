package adloading

import com.lorrafen.ads.BidPrice

/** A post-bid network's load: the ad, its price and the network's ad unit, or why there is none. */
sealed class AdResult<out T> {

    class Success<out T>(val ad: T, val price: BidPrice, val adUnitId: String) : AdResult<T>() {
        override fun toString(): String = "Success($ad)"
    }

    class Failure(val adUnitId: String, val message: String) : AdResult<Nothing>() {
        override fun toString(): String = "Failure($adUnitId: $message)"
    }
}
