package attempt

import app.dalvavel.DalvaVelAdapter
import app.dalvavel.DalvaVelResult

import bid.AuctionInfo

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

import impression.AdRequest

import logging.AppLogger

import session.SessionTracker

import java.util.logging.Level

/**
 * A load cycle's attempt: [startAttempt] begins one for a request, in the current session; each of
 * its steps (the mediator's, post-bid) is tracked from its start to its result. A post-bid loader's
 * tracker also counts the loads that it took again from its cache ([onReuse]) until [reset].
 */
internal class AttemptTracker(
    private val placement: AdPlacement,
    private val sessions: SessionTracker,
    private val logger: AppLogger,
) {

    private var data: AttemptData? = null

    fun startAttempt(request: AdRequest) {
        data = AttemptData(placement, sessions.session.id, request.impressionId.id, System.currentTimeMillis(), mutableListOf())
    }

    fun trackStart(adType: AdDeliveryType, extra: String? = null) {
        data?.steps?.add(AttemptStep(adType, extra, System.currentTimeMillis()))
    }

    fun trackResult(adType: AdDeliveryType, eCPM: Double?, adNetwork: AdNetwork?, error: String?, info: AuctionInfo? = null) {
        val step = data?.steps?.lastOrNull { it.type == adType && it.endedAt == null }
        if (step == null) {
            if (logger.isEnabled) {
                logger.logger.log(Level.WARNING, "[Attempt] $adType result without its start")
            }
            return
        }
        step.endedAt = System.currentTimeMillis()
        step.eCPM = eCPM
        step.network = adNetwork
        step.error = error
        step.info = info
    }

    fun getAttemptData(): AttemptData? = data

    /** The loads taken from the cache since [reset], per network. */
    val reused = java.util.concurrent.ConcurrentHashMap<AdNetwork, Int>()

    fun reset() {
        reused.clear()
    }

    fun onReuse(adapter: DalvaVelAdapter<*, *>, loader: DalvaVelResult.Loader<*>) {
        reused.merge(adapter.getAdNetwork(), 1, Int::plus)
        if (logger.isEnabled) {
            logger.logger.log(Level.INFO, "[Attempt] $placement reuses ${loader.network}'s ad at ${loader.price.price} (${loader.reuseCount} times)")
        }
    }
}

/** An attempt: its placement, session, impression, start time (ms) and steps. */
internal data class AttemptData(
    val placement: AdPlacement,
    val sessionId: Int,
    val impressionId: String,
    val startedAt: Long,
    val steps: MutableList<AttemptStep>,
)

/** A step of an attempt: its kind, extra information, start and end (ms), and the price and network it gave, or its error. */
internal data class AttemptStep(val type: AdDeliveryType, val extra: String?, val startedAt: Long) {
    var endedAt: Long? = null
    var eCPM: Double? = null
    var network: AdNetwork? = null
    var error: String? = null
    var info: AuctionInfo? = null
}
