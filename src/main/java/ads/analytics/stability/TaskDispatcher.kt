/*
 * Runs one of five unrelated tasks through a single function object. taskId chooses the task, and
 * source is cast to the object that task works on. Ids 0 to 3 map directly, and any other id
 * updates consent info.
 */
package ads.analytics.stability

import adsconsent.ConsentInfoHolder
import analytics.Analytics as EventTracker
import browser.BrowserFragment
import cache.CacheLog
import com.lorrafen.ads.AdType
import com.lorrafen.analytics.event.Event
import consent2.ConsentInfo
import precache.CacheTaskRunner
import java.util.logging.Level

class TaskDispatcher(
    private val source: Any?,
    private val taskId: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (taskId) {
            0 -> reportCrash(it)
            // Id 1 ignores the argument and returns whatever the source function returns; the
            // other ids return Unit.
            1 -> (source as () -> Any?)()
            2 -> handleBack()
            3 -> onCacheLoopFinished(it as Throwable?)
            else -> updateConsentInfo(it)
        }
    }

    private fun reportCrash(value: Any?) {
        value as Boolean?
        val tracker = source as StabilityTrackerImpl
        val paramsProvider = tracker.paramsProvider
        val settings = tracker.settings
        val state = settings.lastAdParams()
        val info = settings.stabilityState()
        val bannerState = settings.adParams(AdType.BANNER)
        val interstitialState = settings.adParams(AdType.INTERSTITIAL)
        val rewardedState = settings.adParams(AdType.REWARDED)
        val threadCount = settings.threadCount()
        // Issue is 1 only when ReportingCallback flagged a force kill before this report.
        val issue = if (settings.isAnrPredetected()) 1 else 0

        val event = Event.Builder("ad_crash")
        if (state != null) {
            state.fillEvent(event)
        } else {
            event.putString("no", "type")
        }
        paramsProvider.sessionParams.fillEvent(event)
        // Without a stored stability state, both app state and ad state are left out of the event.
        if (info != null) {
            info.appState.fillEvent(event)
        }
        if (info != null) {
            info.adState.fillEvent(event)
        }
        bannerState?.fillEvent(event)
        interstitialState?.fillEvent(event)
        rewardedState?.fillEvent(event)
        event.putInt(threadCount, "thread_count")
        event.putInt(issue, "issue")
        EventTracker.send(event.build())

        // The flag is cleared and the crash time stored only after sending, so the next report has
        // issue 0 unless a new force kill is flagged.
        settings.setAnrPredetected(false)
        settings.setLastCrashTime(System.currentTimeMillis())
    }

    /**
     * Back first walks the web view's history; the view model is closed only when no history is
     * left.
     */
    private fun handleBack() {
        val fragment = source as BrowserFragment
        if (fragment.binding.webView.canGoBack()) {
            fragment.binding.webView.goBack()
        } else {
            fragment.viewModel.close()
        }
    }

    /**
     * The runner's isRunning flag is cleared before any logging, both after a normal finish and
     * after an error.
     */
    private fun onCacheLoopFinished(error: Throwable?) {
        (source as CacheTaskRunner).isRunning.set(false)
        if (error != null) {
            if (CacheLog.isEnabled) {
                CacheLog.logger.log(Level.SEVERE, "CacheTask loop error: " + error.message, error)
            }
        }
        if (CacheLog.isEnabled) {
            CacheLog.logger.log(Level.CONFIG, "CacheTask loop finished")
        }
    }

    /**
     * A null argument clears the stored consent info.
     */
    private fun updateConsentInfo(value: Any?) {
        (source as ConsentInfoHolder).consentInfo = value as ConsentInfo?
    }
}
