/*
 * Decides when the rating dialog is shown and keeps its counters in shared preferences.
 * Construction sets up the preferences, the event tracker and the dialog event subject. It also
 * starts collecting remote rate config in RateScope.scope, so config stays at its default until
 * the first value arrives. tryShowRateDialog needs a resumed activity; it records the impression,
 * may disable later prompts, then opens the rate activity and emits DIALOG_SHOW. A single shared
 * instance is reached through the companion holder.
 */
package app.rate

import lifecycleapi.AnalyticsHub
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lorrafen.rate.ui.RateActivity
import java.util.logging.Level
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.reactivex.subjects.PublishSubject
import rateanalytics.RateEvent
import rateanalytics.RateEventTracker
import rateconfig.ConfigRequest
import rateconfig.RateConfig
import ratelog.RateLog
import ratescope.RateScope
import ratestore.RatePreferences
import app.config2.Services
import singleton.SingletonHolder

class RateManager(context: Context) {

    val preferences: RatePreferences
    val eventTracker: RateEventTracker
    val dialogEvents: PublishSubject<Int>

    /**
     * The config flow's collector overwrites this, so a reader sees DEFAULT or the latest
     * emission, depending on timing.
     */
    var config: RateConfig = RateConfig.DEFAULT

    init {
        val applicationContext = context.applicationContext

        preferences = RatePreferences(applicationContext)
        dialogEvents = PublishSubject.create()
        eventTracker = RateEventTracker(preferences)

        val configProvider = Services.get()
        configProvider.requestConfig(ConfigRequest())
            .onEach { config ->
                this@RateManager.config = config
                val log = RateLog.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "Rate config updated ${this@RateManager.config}")
                }
            }
            .launchIn(RateScope.scope)

        val log = RateLog.log
        if (log.enabled) {
            log.logger.log(Level.CONFIG, "Rate module is initialized")
        }
    }

    fun tryShowRateDialog(): Boolean {
        val resumedActivity: Activity? =
            AnalyticsHub.Companion.getInstance()
                .getActivityTracker()
                .getResumedActivity()

        if (resumedActivity == null) {
            val log = RateLog.log
            if (log.enabled) {
                log.logger.log(Level.FINE, "Unable to create rate dialog: resumed activity is null")
            }
            return false
        }

        // The count is bumped and the impression is stamped with the current session count in one
        // asynchronous apply. Example: a stored count of 2 writes 3.
        val viewCount = preferences.viewCount + 1
        val editor = preferences.sharedPreferences.edit()
        editor.putInt("rate_view_count", viewCount)
        editor.putInt("last_dialog_impression", preferences.sessionCount)
        editor.apply()

        eventTracker.track(
            RateEvent.rate_popup_shown,
            config.version.toString()
        )
        val log = RateLog.log
        if (log.enabled) {
            log.logger.log(Level.CONFIG, "Rate dialog was shown")
        }

        // Reaching the configured limit writes the disable flag, but the dialog still opens on
        // this call.
        if (preferences.viewCount >= config.maxViews()) {
            val disableEditor = preferences.sharedPreferences.edit()
            disableEditor.putBoolean("rate_is_disabled", true)
            disableEditor.apply()
            if (log.enabled) {
                log.logger.log(Level.FINE, "Rate functionality disabled: limit reached")
            }
        }

        // A negative request code makes startActivityForResult behave like startActivity, so no
        // result comes back to the resumed activity.
        resumedActivity.startActivityForResult(Intent(resumedActivity, RateActivity::class.java), -1, null)
        dialogEvents.onNext(DIALOG_SHOW)

        return true
    }

    companion object RateManagerHolder :
        SingletonHolder<RateManager, Context>(RateManagerFactory.CONSTRUCTOR) {

        const val DIALOG_SHOW = 1
    }

}
