package app.dalvavel

import app.dalvavel.auction.LoadAttempt

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.BidPrice

import core.Ad

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One load of a post-bid network: its ad at the price it was asked ([Loader]), or none ([Failure]). */
sealed class DalvaVelResult<out AdT : Ad> {

    abstract val network: AdNetwork

    /**
     * A loaded ad, of a network of [priority]; [attempt] is the auction run that loaded it,
     * [reuseCount] how often later runs took it again.
     */
    class Loader<AdT : Ad>(
        override val network: AdNetwork,
        val price: BidPrice,
        val ad: AdT,
        val priority: Int,
        val attempt: LoadAttempt,
    ) : DalvaVelResult<AdT>() {

        @Volatile
        var reuseCount: Int = 0

        /** Destroys the ad (on the main thread, where ads live). */
        suspend fun clear() = withContext(Dispatchers.Main) { ad.destroy() }

        override fun toString(): String = "Loader($network at ${price.price}: $ad)"
    }

    class Failure(override val network: AdNetwork) : DalvaVelResult<Nothing>() {
        override fun toString(): String = "Failure($network)"
    }
}
