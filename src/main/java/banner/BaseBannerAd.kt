/*
 * Base for banner controllers that keep an integer lifecycle state guarded by a lock and publish
 * every change through a BehaviorSubject, which hands new subscribers the latest state. Subclasses
 * supply the view through createBannerView, which every bannerView read calls again, and move
 * between states with tryTransition. destroy is the only way into DESTROYED and completes the
 * stream. A second stream, on the RxJava 2 types, maps the same states to BannerState. IDLE,
 * SHOWING and CLICKED each push the auto-refresh flag to the logger.
 */
package banner

import android.view.View
import androidx.annotation.CallSuper
import com.lorrafen.sudoku.match.R
import impression.ImpressionData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal abstract class BaseBannerAd(
    private val impressionData: ImpressionData,
    private val logger: AdLogger
) : BannerController {

    /**
     * Volatile so isShowing can read it without the lock; it is written only in updateState, whose
     * callers hold the lock.
     */
    @Volatile
    protected var state: Int = AdState.IDLE

    final override val bannerView: View?
        get() = createBannerView()

    private val logTag = "[AD: ${impressionData.network} (${impressionData.id.id}]"
    /**
     * Seeded with the initial state, so the init subscriber below receives it at once.
     */
    private val stateSubject = BehaviorSubject.createDefault(state)
    override val stateFlow: Observable<Int> = stateSubject

    /** The same states as a load cycle reads them: a destroyed banner is closed. */
    val stateObservable: io.reactivex.Observable<BannerState> =
        io.reactivex.subjects.BehaviorSubject.create<BannerState>().also { states ->
            stateFlow.subscribe { states.onNext(BannerState.of(it)) }
        }.hide()

    /** The impression, as a load cycle reads a mediator's banner. */
    val impression: ImpressionData
        get() = impressionData
    private val lock = ReentrantLock()

    init {
        // DESTROYED is not matched, so destroying does not update the logger.
        stateSubject.subscribe {
            when (it) {
                AdState.IDLE, AdState.SHOWING, AdState.CLICKED -> {
                    logger.updateAutoRefreshEnabled(isAutoRefreshEnabled())
                }
            }
        }
    }

    /**
     * Defaults for subclasses that neither load, refresh nor preload; overriding
     * isAutoRefreshEnabled changes what the logger is told.
     */
    override fun isLoading(): Boolean = false
    override fun isAutoRefreshEnabled(): Boolean = false
    override fun isPreloaded(): Boolean = false

    /**
     * Calculate new banner size according to `requestedSize`
     *
     * @return new banner size
     */
    override fun calculateSize(requestedSize: BannerSizeRequest): BannerSize {
        val bannerView = createBannerView()
        // Without a view or its layout params there is nothing to resize, so STANDARD is reported
        // unchanged.
        if (bannerView == null || bannerView.layoutParams == null) {
            return BannerSize.STANDARD
        }

        // Invoked as a function below: the cached size is used only when a variable size is
        // required and a cache exists. Otherwise width and height come from the easy_banner
        // dimensions and STANDARD is returned.
        val isVariableRequired = BannerSizeCheck(requestedSize, impressionData.network)
        val size: SizeInfo = requestedSize.cachedSize.takeIf {
            isVariableRequired() && it != null
        } ?: SizeInfo(
            width = requestedSize.resources.getDimensionPixelSize(R.dimen.easy_banner_width),
            height = requestedSize.resources.getDimensionPixelSize(R.dimen.easy_banner_height),
            size = BannerSize.STANDARD
        )

        // Only the height is written to the view; the width in SizeInfo is not applied.
        bannerView.layoutParams.height = size.height
        bannerView.requestLayout()

        return size.size
    }

    override fun getImpressionData(): ImpressionData = impressionData

    override fun isShowing(): Boolean {
        // CLICKED counts as showing.
        return state == AdState.SHOWING || state == AdState.CLICKED
    }

    override fun setRefreshInterval(interval: Long) {
        logger.setRefreshInterval(interval)
    }

    /**
     * Returns true only when the state actually changed. A same-state request is a no-op.
     * DESTROYED must go through destroy, and nothing leaves DESTROYED.
     */
    protected fun tryTransition(newState: Int): Boolean {
        Logger.d { "$logTag Attempt State Transition: ${stateName(newState)}" }
        lock.withLock {
            if (state == newState) {
                return false
            }

            if (newState == AdState.DESTROYED) {
                Logger.e { "$logTag Call destroy method directly" }
                return false
            }

            //Prohibit state change from DESTROYED to other states
            if (state == AdState.DESTROYED) {
                return false
            }

            // These two checks rely on the numeric order of the AdState values: SHOWING is refused
            // at or past SHOWING, and CLICKED is refused below it.
            if (newState == AdState.SHOWING && state >= AdState.SHOWING) {
                return false
            }

            if (newState == AdState.CLICKED && state < AdState.SHOWING) {
                return false
            }

            updateState(newState)
            return true
        }
    }

    /**
     * Used for destroy ads item (ads already loaded, load started, shown etc)
     * State changes from every state to [AdState.DESTROYED]
     */
    @CallSuper
    override fun destroy() {
        lock.withLock {
            // A second destroy only logs a warning.
            if (state == AdState.DESTROYED) {
                Logger.w { "$logTag Already destroyed" }
                return
            }

            updateState(AdState.DESTROYED)
            // Completing after emitting DESTROYED makes DESTROYED the last value subscribers see.
            stateSubject.onComplete()
        }
    }

    /**
     * Callers hold the lock, so subscribers run synchronously inside it; ReentrantLock lets them
     * call tryTransition again from the same thread.
     */
    private fun updateState(newState: Int) {
        Logger.i { "$logTag State update: ${stateName(state)}->${stateName(newState)}" }
        state = newState
        stateSubject.onNext(newState)
    }

    private fun stateName(state: Int): String {
        return when (state) {
            AdState.IDLE -> "IDLE"
            AdState.SHOWING -> "SHOWING"
            AdState.CLICKED -> "CLICKED"
            AdState.DESTROYED -> "DESTROYED"
            else -> "Not Implemented!"
        }
    }

    /**
     * Called on every bannerView read and in every calculateSize call.
     */
    abstract fun createBannerView(): View?
}
