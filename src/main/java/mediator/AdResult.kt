package mediator

import app.rewarded.RewardedAdApi

import com.lorrafen.ads.BidPrice

/** The mediator's load: its ad and the price it paid, or why there is none. */
sealed class AdResult {

    class Success(val ad: RewardedAdApi, val price: BidPrice) : AdResult() {
        override fun toString(): String = "Success($ad)"
    }

    class Failure(val message: String) : AdResult() {
        override fun toString(): String = "Failure($message)"
    }
}
