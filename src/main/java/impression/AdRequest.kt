package impression

import app.impression.ImpressionId

import mediator.MediatorResult

/**
 * A banner request of a load cycle: the impression it loads for (a new one after each show), what
 * the mediator's last load gave, and [extra], what the attempt log adds (the game's placement).
 */
class AdRequest(val extra: String?) {

    var impressionId = ImpressionId()
        private set

    var loadResult: MediatorResult<*>? = null
        private set

    fun startNewImpression() {
        impressionId = ImpressionId()
    }

    fun setLoadResult(result: MediatorResult<*>?) {
        loadResult = result
    }
}
