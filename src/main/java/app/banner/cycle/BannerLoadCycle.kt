/*
 * Runs a banner load cycle in two stages: a mediator stage, then a DalvaVel post-bid auction whose
 * price floor is the mediator ad's revenue. load() sets the volatile loading flag and starts the
 * mediator coroutine, or calls onMediatorResult at once when the mediator is not ready.
 * onMediatorResult keeps any ad and starts DalvaVel. dalvaVelLoadCoroutine ends in finishDalvaVel,
 * which calls finishLoadCycle to report to the callback, analytics, the attempt tracker and the
 * event stream. Every stage checks loading, so interrupt() or show() can end the cycle early and
 * later stages then do nothing.
 */
package app.banner.cycle

import analytics.CycleAnalytics
import attempt.AttemptTracker
import auction.PostBidAuction
import banner.BannerProvider
import banner.BannerState
import banner.BaseBannerAd
import banner.MediatorBannerAd
import bid.AuctionInfo
import cache.CacheConfig
import cache.PostBidSlot
import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice
import config.BannerConfig
import event.CycleEvent
import event.LoadCycleEvent
import impression.ImpressionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import log.BannerLog
import logging.AppLogger as AdLogger
import app.banner.BannerControllerImpl
import io.reactivex.subjects.PublishSubject
import impression.AdRequest
import result.AuctionResult
import scope.AdsScope
import session.SessionTracker as SessionData
import time.TimeProvider
import timing.TimingConfig
import tracking.SessionTracker
import java.util.logging.Level

/**
 * One instance can run many cycles: load() refuses while a banner is held, so the next cycle needs
 * hide() to drop the banner first.
 */
internal class BannerLoadCycle(
    var loadConfig: BannerConfig,
    sessionData: SessionData,
    val cycleId: Int,
    val mediator: BannerControllerImpl,
    val auction: PostBidAuction,
    val analytics: CycleAnalytics,
    val adEvents: PublishSubject<CycleEvent>,
    val callback: BannerCycleCallback,
    val request: AdRequest,
    val timer: TimeProvider,
    val config: CacheConfig,
    val timing: TimingConfig,
    val sessionTracker: SessionTracker,
    val provider: BannerProvider,
) : BannerCycle {
    /**
     * Holds at most one ad and is changed only through updateBanner, which destroys the previous
     * ad.
     */
    override var banner: BaseBannerAd? = null

    /**
     * Volatile because coroutines on AdsScope and outside callers both read it; it is true from
     * load() until finishLoadCycle clears it.
     */
    @Volatile
    var loading: Boolean = false

    /**
     * Kept so onMediatorResult and finishLoadCycle can cancel a mediator stage that is still
     * running.
     */
    var mediatorJob: Job? = null
    var dalvaVelJob: Job? = null

    /**
     * Set by show(); the next load() clears it and calls request.startNewImpression(), so only a
     * load that follows a show starts a new impression.
     */
    var showRequested: Boolean = false

    /**
     * Set to true whenever a mediator result arrives, and cleared by load() and by interrupt();
     * wasDalvaVelFilled returns it.
     */
    var dalvaVelFilled = false

    /**
     * Passed to the auction inside PostBidParams by dalvaVelLoadCoroutine.
     */
    internal var placement = ""
    val sourceType = AdDeliveryType.DALVAVEL

    /**
     * Cleared at load(), filled by dalvaVelLoadCoroutine on auction success, and handed to
     * analytics.onCycleLoaded when the cycle ends with a banner.
     */
    val dalvaVelSlot = PostBidSlot()

    /**
     * Gets one LoadCycleEvent with an adType when each stage starts, and one without an adType
     * when the cycle finishes.
     */
    val loadEvents = PublishSubject.create<CycleEvent>()

    /**
     * Calls must keep this order: startAttempt in load(), trackStart and trackResult for each
     * stage, then getAttemptData in finishLoadCycle.
     */
    val attemptTracker = AttemptTracker(
        AdPlacement.BANNER,
        sessionData,
        BannerLog.log,
    )

    /**
     * For example, cycleId 3 and impression id "abc" give "[AdCycle][3][abc]".
     */
    fun logPrefix(): String =
        "[AdCycle][$cycleId][${request.impressionId.id}]"

    /**
     * immediate marks an early end (an immediate interrupt, or a cache result with no ad);
     * hadLoadedBanner is true only when a non-immediate interrupt ends a cycle that already held a
     * banner, and it suppresses onReadyToShow.
     */
    fun finishLoadCycle(
        immediate: Boolean,
        hadLoadedBanner: Boolean,
    ) {
        // Repeat calls, such as finishDalvaVel after an interrupt, do nothing once loading is
        // false.
        if (loading) {
            BannerLog.log.logInfo {
                "${logPrefix()} Load cycle finished"
            }

            loadEvents.onNext(
                LoadCycleEvent(
                    placement = AdPlacement.BANNER,
                    requestId = request.impressionId.id,
                ),
            )
            val attemptData = attemptTracker.getAttemptData()
            // With no attempt data, only a warning is logged and the attempt logger is skipped.
            if (attemptData == null) {
                BannerLog.log.logWarning {
                    "Can't log controller attempt: no data found"
                }
            } else {
                analytics.attemptLogger.log(attemptData)
            }

            // Cleared before the jobs are cancelled, so a late startDalvaVel sees the cycle as
            // finished.
            loading = false
            mediatorJob?.cancel()
            dalvaVelJob?.cancel()
            // Success when a banner is held; the failure branch runs only when banner is null.
            banner?.run {
                analytics.onCycleLoaded(this.getImpressionData(), dalvaVelSlot)
                if (!hadLoadedBanner) {
                    callback.onReadyToShow()
                }
                callback.onCycleFinished()
            } ?: run {
                analytics.onCycleFailed(request)
                // No-fill is recorded only for a normal end without a banner, for example when
                // DalvaVel fails after the mediator returned no ad.
                if (!immediate) sessionTracker.onNoFill()
                callback.onCycleFailed(immediate)
            }
        }
    }

    /**
     * Closes the mediator stage; load() calls it directly with an error when the mediator is not
     * ready.
     */
    fun onMediatorResult(
        ad: MediatorBannerAd? = null,
        error: String? = null,
        fromCache: Boolean = false,
    ) {
        mediatorJob?.cancel()

        attemptTracker.trackResult(
            adType = AdDeliveryType.MEDIATOR,
            eCPM = ad?.impression?.revenue,
            adNetwork = ad?.impression?.network,
            error = error,
        )

        dalvaVelFilled = true
        callback.onMediatorFinished(ad?.impression?.let { BidPrice(it.revenue) })

        if (ad != null) {
            updateBanner(ad)
            callback.onAdLoaded(AdDeliveryType.MEDIATOR, ad.impression)
        }

        // This can fire while DalvaVel is still loading, but only if the config does not block
        // showing during a load; otherwise canShow() is false because loading is still true.
        val shouldShow = canShow()
        if (shouldShow) {
            callback.onReadyToShow()
        }

        // if called with fromCache(true) and we don't have loaded banner then interrupt
        if (fromCache && ad == null) {
            finishLoadCycle(immediate = true, hadLoadedBanner = false)
        } else {
            // A mediator ad with revenue 0.5 gives DalvaVel a floor of BidPrice(0.5); with no ad
            // the floor is null.
            val priceFloor = ad?.impression?.let { BidPrice(it.revenue) }
            startDalvaVel(priceFloor)
        }
    }

    /**
     * Returns early if the cycle already ended, for example after an interrupt during the mediator
     * stage.
     */
    private fun startDalvaVel(priceFloor: BidPrice?) {
        if (!loading) {
            // already finished, do nothing
            return
        }

        BannerLog.log.logInfo {
            "${logPrefix()} Load DalvaVel block with priceFloor: $priceFloor"
        }

        loadEvents.onNext(
            LoadCycleEvent(
                placement = AdPlacement.BANNER,
                adType = sourceType,
                requestId = request.impressionId.id,
            ),
        )
        attemptTracker.trackStart(adType = sourceType)

        // When the auction is not ready, finishDalvaVel ends the cycle at once, keeping whatever
        // mediator banner is held.
        if (!auction.isReady()) {
            BannerLog.log.logInfo {
                "${logPrefix()} DalvaVel disabled or not ready"
            }

            finishDalvaVel(error = "Provider not initialized.")
            return
        }

        dalvaVelJob = AdsScope.scope.launch {
            dalvaVelLoadCoroutine(
                controller = this@BannerLoadCycle,
                priceFloor = priceFloor,
            )
        }
    }

    /**
     * Called by dalvaVelLoadCoroutine or by startDalvaVel; a non-null result replaces the mediator
     * banner through updateBanner, and the cycle then always ends as a normal, non-immediate
     * finish.
     */
    fun finishDalvaVel(
        result: BaseBannerAd? = null,
        info: AuctionInfo? = null,
        error: String? = null,
    ) {
        // When called from inside dalvaVelLoadCoroutine, the steps below still run because none of
        // them suspend.
        dalvaVelJob?.cancel()

        attemptTracker.trackResult(
            adType = sourceType,
            adNetwork = result?.getImpressionData()?.network,
            eCPM = result?.getImpressionData()?.revenue,
            error = error,
            info = info,
        )

        if (result != null) {
            updateBanner(result)
            callback.onAdLoaded(sourceType, result.getImpressionData())
        }

        finishLoadCycle(immediate = false, hadLoadedBanner = false)
    }

    /**
     * A non-null ad is not stored while the current banner is showing; null always destroys and
     * clears the current banner, even a showing one, which is what hide() relies on.
     */
    fun updateBanner(ad: BaseBannerAd?) {
        if (ad != null && banner?.isShowing() == true) {
            BannerLog.log.logError {
                "${logPrefix()} Already showing, set banner is skipped"
            }
            return
        }

        banner?.destroy()
        banner = ad

        if (ad == null) return

        // Forwards clicks to onClick and CLOSED to close; other states are ignored.
        ad.stateObservable.subscribe { state ->
            when (state) {
                BannerState.CLICKED -> {
                    callback.onClick()
                }
                BannerState.CLOSED -> {
                    callback.close()
                }
                else -> {}
            }
        }
    }

    /**
     * An immediate interrupt destroys any successful auction ad, ends the cycle and then hides the
     * banner. A non-immediate interrupt takes a ready auction result as the banner and ends the
     * cycle only if a banner is then held; otherwise loading goes on.
     */
    override fun interrupt(immediate: Boolean) {
        // Clear dalvaVelFilled flag
        dalvaVelFilled = false

        if (!loading) {
            // already finished, do nothing
            return
        }

        if (immediate) {
            BannerLog.log.logInfo {
                "${logPrefix()} Load cycle interrupted"
            }

            // The auction ad is destroyed and never stored, so only the banner that was already
            // held goes through finishLoadCycle before hide() clears it.
            auction.stop(immediate).let { it as? AuctionResult.Success<BaseBannerAd> }?.let {
               it.ad?.destroy()
            }
            finishLoadCycle(immediate = true, hadLoadedBanner = false)
            hide()
        } else {
            // DalvaVel interruption request - it won't destroy banner instance
            if (auction.hasResult() || banner != null) {
                BannerLog.log.logVerbose {
                    "${logPrefix()} DalvaVel auction interrupted"
                }

                val auctionResult = auction.stop(immediate).let { it as? AuctionResult.Success<BaseBannerAd> }
                if (auctionResult != null) updateBanner(auctionResult.ad)
            }
            // DalvaVel interruption can happen with loaded banner instance
            if (banner != null) {
                BannerLog.log.logInfo {
                    "${logPrefix()} Load cycle interrupted"
                }
                finishLoadCycle(immediate = false, hadLoadedBanner = true)
            }
        }
    }

    /**
     * For example, with loading true and a config that blocks showing during a load, this is
     * false; with banner null but an auction result ready, it is true, and show() then takes that
     * result through interrupt.
     */
    override fun canShow(): Boolean {
        return (!loading || !loadConfig.isShowBlockedWhileLoading()) && (banner != null || auction.hasResult()) && banner?.isShowing() != true
    }

    /**
     * Returns null unless the held banner is actually showing.
     */
    override fun getShownAd(): ImpressionData? {
        return banner?.takeIf { it.isShowing() }?.getImpressionData()
    }

    override val events: PublishSubject<CycleEvent>
        get() = loadEvents

    override fun hide() {
        if (banner != null) {
            BannerLog.log.logInfo { "${logPrefix()} Hide" }
            updateBanner(null)
        }
    }

    /**
     * Refuses while loading, showing or holding a banner; loading is set before the mediator stage
     * so that startDalvaVel and finishLoadCycle accept the calls that follow.
     */
    override fun load(): Boolean {
        if (loading) {
            BannerLog.log.logInfo {
                "${logPrefix()} Load attempt failed: already loading."
            }
            return false
        }

        if (banner?.isShowing() == true) {
            BannerLog.log.logInfo {
                "${logPrefix()} Load attempt failed: already showing"
            }

            return false
        }

        if (banner != null) {
            BannerLog.log.logInfo {
                "${logPrefix()} Load attempt failed: already loaded"
            }

            return false
        }

        dalvaVelFilled = false
        loading = true
        dalvaVelSlot.set(null)
        if (showRequested){
            showRequested = false
            request.startNewImpression()
        }
        request.setLoadResult(null)



        BannerLog.log.logInfo { "${logPrefix()} Load cycle started" }

        analytics.onCycleStarted(request)
        attemptTracker.startAttempt(request)

        if (loading) {
            BannerLog.log.logInfo {
                "${logPrefix()} Load Mediator block"
            }

            loadEvents.onNext(
                LoadCycleEvent(
                    placement = AdPlacement.BANNER,
                    adType = AdDeliveryType.MEDIATOR,
                    requestId = request.impressionId.id,
                ),
            )
            attemptTracker.trackStart(adType = AdDeliveryType.MEDIATOR, extra = request.extra)

            // In this path the whole cycle can run synchronously: onMediatorResult starts
            // DalvaVel, and if the auction is not ready either, the cycle finishes before load()
            // returns true.
            if (!mediator.delegate.isReady()) {
                BannerLog.log.logInfo {
                    "${logPrefix()} Mediator disabled or not ready"
                }

                onMediatorResult(
                    error = "Not initialized.",
                )
            } else {
                mediatorJob = AdsScope.scope.launch {
                    mediatorCoroutine(
                        controller = this@BannerLoadCycle,
                    )
                }
            }
        }

        return true
    }

    /**
     * Calls interrupt(false) first so that a pending auction result becomes the banner and the
     * cycle ends before show(); showRequested is set even when the show itself returns false.
     */
    override fun show(): Boolean {
        if (!canShow()) {
            BannerLog.log.logVerbose { "${logPrefix()} Show skipped: either loading or already showing" }
            return false
        }

        BannerLog.log.logInfo { "${logPrefix()} Show" }
        interrupt(immediate = false)
        showRequested = true
        return banner?.show() ?: false
    }

    override fun setPriceFloor(priceFloor: BidPrice?) {

    }

    override fun setPlacement(placement: String) {
        this.placement = placement
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * The new config takes effect the next time canShow() reads it.
     */
    override fun setConfig(config: BannerConfig) {
        loadConfig = config
    }

    override fun wasDalvaVelFilled(): Boolean = dalvaVelFilled
}

/**
 * These helpers are inline and build the message only when the logger is enabled; logVerbose logs
 * at FINE and logError at SEVERE, with the throwable when one is given.
 */
internal inline fun AdLogger.logInfo(message: () -> String) {
    if (isEnabled) {
        logger.log(Level.INFO, message())
    }
}

internal inline fun AdLogger.logVerbose(message: () -> String) {
    if (isEnabled) {
        logger.log(Level.FINE, message())
    }
}

internal inline fun AdLogger.logWarning(message: () -> String) {
    if (isEnabled) {
        logger.log(Level.WARNING, message())
    }
}

internal inline fun AdLogger.logError(throwable: Throwable? = null, message: () -> String) {
    if (isEnabled) {
        if (throwable != null) {
            logger.log(Level.SEVERE, message(), throwable)
        } else {
            logger.log(Level.SEVERE, message())
        }
    }
}
