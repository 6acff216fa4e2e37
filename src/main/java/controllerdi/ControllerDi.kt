package controllerdi

import time.TimeProvider

import settings.RequestSettings

import strategy.DefaultStrategy
import strategy.Strategy

/**
 * What a placement's controller hands its post-bid loaders: the clock that times their loads, its
 * post-bid request settings and the strategy that picks the auction's winner.
 */
interface ControllerDi {

    val dispatcher: TimeProvider

    val requestSettings: RequestSettings
        get() = RequestSettings()

    val strategy: Strategy
        get() = DefaultStrategy
}
