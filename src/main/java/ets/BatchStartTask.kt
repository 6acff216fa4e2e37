package ets

import analytics.ets.EventBatchController
import java.util.concurrent.Callable

/** Starts a batch of [controller] when called (the Single of SwitchedFunctionCallback's kind 4). */
class BatchStartTask(private val controller: EventBatchController) : Callable<Unit> {
    override fun call() = controller.start()
}
