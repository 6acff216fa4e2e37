/*
 * Static entry points for the rate dialog, all backed by the shared RateManager. RateInit maps the
 * manager's dialog events, observed on the background executor, into a state consumer. Both
 * RateDialogShow overloads run the same gate: the config must be enabled, the stored
 * "rate_is_disabled" flag must be false, then "rate_count" is incremented and saved before
 * preferences.canShow decides. The plain form shows at once and returns tryShowRateDialog's
 * result; the JSON form waits a delay and returns true once the show is scheduled.
 */
package com.lorrafen.rate.unity

import androidx.core.content.edit

import io.reactivex.internal.operators.observable.ObservableMap

import consent.StreamErrorLambda as b_2

import com.lorrafen.unity.BackgroundScope
import com.lorrafen.unity.JsonParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit
import java.util.logging.Level

import io.reactivex.rxkotlin.subscribeBy

import org.json.JSONException

import analytics.ets.RateDialogStateConsumer

import app.consent.flow.MapperLambda as j

import ratelog.RateLog.log as RateLogs

import app.rate.RateManager

object RateDialogPlugin {

    /**
     * Read once when the object loads; every method here uses this same manager.
     */
    @JvmField
    val manager = RateManager.instance

    @JvmStatic
    fun RateInit() {
        with(manager) {
            // Events are handled on the single background thread, and stream errors go to the
            // onError consumer.
            ObservableMap(dialogEvents.observeOn(BackgroundScope.scope), EventMapFunction(j(3), 8)).subscribeBy(
                onError = b_2(5),
                onNext = RateDialogStateConsumer(3)
            )
        }
    }

    @JvmStatic
    fun RateDialogShow(): Boolean {
        with(manager) {
            if (!config.isEnabled) {
                if (RateLogs.enabled) {
                    RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: disabled in config")
                }
                return false
            }
            // Once this flag is set, every later request is refused before the count changes.
            if (preferences.sharedPreferences.getBoolean("rate_is_disabled", false)) {
                if (RateLogs.enabled) {
                    RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: functionality completed")
                }
                return false
            }

            // The count rises on each call that passes the first two checks, even when canShow
            // then skips; for example a stored 2 becomes 3 before canShow runs.
            val rateCount = preferences.rateCount + 1
            // edit applies the change (commit defaults to false): memory updates at once and disk
            // is written in the background.
            preferences.sharedPreferences.edit { putInt("rate_count", rateCount) }

            if (!preferences.canShow(config)) {
                if (RateLogs.enabled) {
                    RateLogs.logger.log(Level.CONFIG, "Rate dialog was skipped, rateCount = ${preferences.rateCount}")
                }
                return false
            }
            // A false result here can also come from tryShowRateDialog itself.
            return tryShowRateDialog()
        }
    }

    @JvmStatic
    fun RateDialogShow(params: String?): Boolean {
        // params may be null; it goes through the same parser as UnityInit.
        val jsonParams = JsonParams.parse(params, "couldn't parse rate params")
        // A missing key gives 0 ms and a non-integer value gives -1; {"show_delay_ms": 1500} waits
        // 1.5 s.
        val delayMs = if (jsonParams.has("show_delay_ms")) {
            try {
                jsonParams.json.getInt("show_delay_ms").toLong()
            } catch (e: JSONException) {
                -1L
            }
        } else {
            0L
        }

        // The gate matches the plain overload step for step, including the count increment.
        with(manager) {
            if (!config.isEnabled) {
                if (RateLogs.enabled) {
                    RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: disabled in config")
                }
                return false
            }
            if (preferences.sharedPreferences.getBoolean("rate_is_disabled", false)) {
                if (RateLogs.enabled) {
                    RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: functionality completed")
                }
                return false
            }

            val rateCount = preferences.rateCount + 1
            preferences.sharedPreferences.edit { putInt("rate_count", rateCount) }

            // The timer starts only after canShow passes, so a skipped request schedules nothing.
            if (!preferences.canShow(config)) {
                if (RateLogs.enabled) {
                    RateLogs.logger.log(Level.CONFIG, "Rate dialog was skipped, rateCount = ${preferences.rateCount}")
                }
                return false
            }

            // Show the dialog on the main thread once the delay has passed
            Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { tryShowRateDialog() }
                .subscribe()
            // Returns true once the dialog is scheduled, before it is shown. The result of
            // tryShowRateDialog is not seen by the caller.
            return true
        }
    }
}
