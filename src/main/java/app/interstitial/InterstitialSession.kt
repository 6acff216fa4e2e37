package app.interstitial

import time.TimeProvider as Clock
import decorator.AdEventDecorator
import reporting.InterstitialReporter as SessionDi
import info.AdInfo as InterstitialRequest
import session.AdSession
import analytics.Analytics
import analytics.Analytics as EventSender

/**
 * Interstitial session. Holds the ad request and the dependencies used for its events.
 * */
internal class InterstitialSession(val adRequest: InterstitialRequest, di: SessionDi) : AdSession(Analytics) {

    val clock: Clock = di.clock
    val eventSender: EventSender = Analytics
    val eventDecorator: AdEventDecorator = di.eventDecorator

    /**
     * Starts at zero for every new session.
     */
    var elapsedTime = 0L
}
