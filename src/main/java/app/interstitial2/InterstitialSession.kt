package app.interstitial2

import clock.Clock
import decorator.AdEventDecorator
import di.SessionDi
import request.InterstitialRequest
import session.AdSession
import tracking.Analytics
import tracking.EventSender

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
