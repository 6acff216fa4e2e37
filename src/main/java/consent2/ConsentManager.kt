package consent2

import io.reactivex.Observable

/**
 * The user's consent for the program's own analytics, as the analytics module reads it.
 */
interface ConsentManager {

    /** The current consent, then each change. */
    val consentStates: Observable<AnalyticsConsentInfo>
}
