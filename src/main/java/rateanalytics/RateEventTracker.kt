package rateanalytics

import analytics.Analytics

import com.lorrafen.analytics.event.Event

import ratestore.RatePreferences

/**
 * Sends the rate dialog's events with the rate config's version and the stored counts.
 */
class RateEventTracker(private val preferences: RatePreferences) {

    fun track(event: RateEvent, version: String) {
        Event.Builder(event.name)
            .param(version, "version")
            .param(preferences.rateCount.toString(), "rate_count")
            .param(preferences.viewCount.toString(), "view_count")
            .build()
            .send(Analytics)
    }
}
