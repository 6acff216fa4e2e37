package ratestore

import android.content.Context
import android.content.SharedPreferences

import lifecycleapi.AnalyticsHub

import rateconfig.RateConfig

/**
 * What the rate module keeps: the requests for the dialog (`rate_count`), its impressions
 * (`rate_view_count`), the session of the last one (`last_dialog_impression`), and whether rating
 * is over (`rate_is_disabled`).
 */
class RatePreferences(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.lorrafen.rate.RATE_SETTINGS", Context.MODE_PRIVATE)

    val rateCount: Int
        get() = sharedPreferences.getInt("rate_count", 0)

    val viewCount: Int
        get() = sharedPreferences.getInt("rate_view_count", 0)

    /** The sessions so far: the current session's id, which counts up from 1 across launches. */
    val sessionCount: Int
        get() = AnalyticsHub.getInstance().sessionTracker.session.id

    /**
     * Whether the dialog may show now: from the config's minRequests-th request on, and
     * sessionInterval sessions after the session of the last impression.
     */
    fun canShow(config: RateConfig): Boolean =
        rateCount >= config.minRequests &&
            sessionCount - sharedPreferences.getInt("last_dialog_impression", 0) >= config.sessionInterval
}
