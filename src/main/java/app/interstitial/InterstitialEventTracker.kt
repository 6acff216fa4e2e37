/*
 * Turns the lifecycle callbacks of one interstitial ad into analytics events. Each method builds a
 * named event, lets the decorator add common fields for adRequest, adds the placement and
 * durations bucketed by STEP_1S, and sends the event. trackImpression records the show time that
 * click, close and force-close durations are measured from, so it needs to run first. Revenue goes
 * through a separate sendRevenue path, and only when revenueEnabled is true.
 */
package app.interstitial

import android.os.Bundle
import time.TimeProvider as Clock
import com.lorrafen.ads.adTypeName
import com.lorrafen.analytics.event.Event
import decorator.AdEventDecorator
import reporting.InterstitialReporter as EventTrackerDi
import info.AdInfo as ImpressionData
import revenue.AdRevenueEvent
import revenue.RevenueEvent
import timing.TimeStep.STEP_1S
import timing.TimeSteps.between as timeDiff
import analytics.Analytics as EventSender

internal class InterstitialEventTracker(
    var adRequest: ImpressionData,
    val revenueEnabled: Boolean,
    di: EventTrackerDi
) : InterstitialEvents {

    val clock: Clock = di.clock
    val eventSender: EventSender = di.eventSender
    val eventDecorator: AdEventDecorator = di.eventDecorator

    /**
     * Stays zero until trackImpression runs, so any duration computed from it before then spans
     * from time zero to now.
     */
    var shownAt = 0L

    override fun trackClick(placement: String) {
        Event.Builder("ad_interstitial_click").apply {
            eventDecorator.decorate(this, adRequest)

            // param takes the value first and the key second.
            param(placement, "placement")
            param(timeDiff(shownAt, clock.now(), STEP_1S), "time_1s")
        }.build().send(eventSender)
    }

    override fun trackImpression(placement: String) {
        // Set before the event is built, so this event and every later duration share one
        // timestamp. Here time_1s spans load to show, and time_request_1s spans request to load.
        shownAt = clock.now()

        Event.Builder("ad_interstitial_impression").apply {
            eventDecorator.decorate(this, adRequest)

            param(placement, "placement")
            param(timeDiff(adRequest.loadedAt, shownAt, STEP_1S), "time_1s")
            param(
                timeDiff(adRequest.requestedAt, adRequest.loadedAt, STEP_1S),
                "time_request_1s"
            )
        }.build().send(eventSender)
    }

    override fun trackViewFailed(placement: String) {
        Event.Builder("ad_interstitial_viewFailed").apply {
            eventDecorator.decorate(this, adRequest)

            param(placement, "placement")
            param(timeDiff(adRequest.loadedAt, clock.now(), STEP_1S), "time_1s")
        }.build().send(eventSender)
    }

    override fun trackStateFix(issue: String) {
        Event.Builder("ad_interstitial_statefix").apply {
            // Decorated without adRequest, so the network name is added explicitly alongside the
            // issue.
            eventDecorator.decorate(this, null)

            param(adRequest.network.networkName, "networkName")
            param(issue, "issue")
        }.build().send(eventSender)
    }

    override fun trackClosed(placement: String) {
        Event.Builder("ad_interstitial_closed").apply {
            eventDecorator.decorate(this, adRequest)

            param(placement, "placement")
            param(timeDiff(shownAt, clock.now(), STEP_1S), "time_1s")
        }.build().send(eventSender)
    }

    override fun trackRevenue(placement: String) {
        // When revenue tracking is disabled, the method returns before any object is built.
        if (revenueEnabled == false) return
        val revenueEvent = RevenueEvent.Type.DAILY_REVENUE
        val realtimeRevenueEvent = RevenueEvent.Type.REAL_TIME_REVENUE

        val adapterParams = Bundle()
        val adType = adTypeName(eventDecorator.adType)

        // Sends a real-time revenue event in USD with an empty adapter bundle. The stored revenue
        // is divided by 1000, so a value of 2.5 is sent as 0.0025.
        AdRevenueEvent(
            realtimeRevenueEvent,
            "adjust_revenue_token",
            adapterParams,
            adRequest.revenue / 1000.0,
            "USD",
            adRequest.network.networkName,
            adRequest.networkPlacement,
            placement,
            adType
        ).also(eventSender::sendRevenue)
    }

    override fun trackExpired() {
        Event.Builder("ad_interstitial_expired").apply {
            eventDecorator.decorate(this, adRequest)

            // Timed only from load, with no placement, because the method receives none.
            param(timeDiff(adRequest.loadedAt, clock.now(), STEP_1S), "time_1s")
        }.build().send(eventSender)
    }

    override fun trackForceClose(placement: String) {
        Event.Builder("ad_interstitial_force_close").apply {
            eventDecorator.decorate(this, adRequest)

            param(placement, "placement")
            param(timeDiff(shownAt, clock.now(), STEP_1S), "time_1s")
        }.build().send(eventSender)
    }
}
