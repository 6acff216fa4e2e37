/*
 * Adds the Adjust time spent and session count to analytics events, but only while the Adjust
 * consent is on. A ConsentCallback subscription, set up at construction, writes sessionStarted on
 * each consent update, and enrich reads it for each event.
 */
package app.analytics.params

import com.adjust.sdk.ActivityStateProviderImpl
import consent2.ConsentManager
import com.lorrafen.analytics.event.Event as EventBundle

internal class AdjustStateEnricher(
    consentManager: ConsentManager,
    private val stateProvider: ActivityStateProviderImpl
) : BundleEnricher {

    /**
     * Volatile so a write from the consent subscription is seen by enrich on another thread.
     */
    @Volatile
    var sessionStarted = false

    init {
        // Adjust values are only added while Adjust consent is granted
        consentManager.consentStates
            .subscribe { ConsentCallback(this, 0)(it) }
    }

    override fun enrich(event: EventBundle) {
        if (sessionStarted) {
            val state = stateProvider.state
            event.params.apply {
                putLong("time_spent", state.timeSpentSeconds)
                putInt("session_count", state.sessionCount)
            }
        }
    }
}
