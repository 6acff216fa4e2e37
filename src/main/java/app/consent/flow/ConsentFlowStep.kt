package app.consent.flow

/**
 * A step of the consent flow that waits for the user's answer. Nothing creates one yet:
 * ConsentCallback's kind 6 hands it the answer.
 */
class ConsentFlowStep {

    /** The user's answer, once given. */
    @Volatile
    var granted: Boolean? = null
        private set

    companion object {
        @JvmStatic
        fun onConsentResult(step: ConsentFlowStep, granted: Boolean) {
            step.granted = granted
        }
    }
}
