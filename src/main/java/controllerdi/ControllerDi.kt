package controllerdi

import fk.TimeProvider

/** What a placement's controller hands its post-bid loaders: the clock that times their loads. */
interface ControllerDi {

    val dispatcher: TimeProvider
}
