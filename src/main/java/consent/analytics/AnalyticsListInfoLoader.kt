package consent.analytics

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo
import eprivacy.UsPrivacyState
import synclog.SyncLoggerHolder
import java.util.logging.Level
import io.reactivex.subjects.MaybeSubject
import settings.ConsentSettings

/**
 * Analytics list info loader.
 */
internal class AnalyticsListInfoLoader(settings: ConsentSettings, private val ads: UsPrivacyState) {

    /** The stored consents to the analytics services; none stored gives empty maps. */
    fun getStateInfo(): AnalyticsListStateInfo = ads.analyticsConsents() ?: AnalyticsListStateInfo(emptyMap(), emptyMap())


    /**
     * Analytics list built from all analytics values.
     */
    val analyticsList: MutableList<AnalyticsData> = AnalyticsData.values().toMutableList()

    /**
     * Current analytics list load completion emitter. Used to await for
     * loading operation to complete.
     */
    val result = MaybeSubject.create<Unit>()

    /**
     * Resets a negative stored version and signals completion.
     */
    init {
        // A failure anywhere in this block is only logged, and result is not signalled from the
        // failure path.
        runCatching {
            // A negative stored version is reset to 0 and reported through onSuccess. Any other
            // version completes through onComplete.
            if (settings.analyticsListVersion().get() < 0) {
                settings.analyticsListVersion().set(0)
                result.onSuccess(Unit)
            } else result.onComplete()
            // The log always reports version 0 and the full enum count, whatever version is
            // stored.
            val log = SyncLoggerHolder.logger
            if (log.enabled) {
                log.delegate.log(
                    Level.CONFIG,
                    "Ads analytics list info extracted, version=0, bool analytics count=${analyticsList.size}, "
                )
            }
        }.onFailure { e ->
            val log = SyncLoggerHolder.logger
            if (log.enabled) {
                log.delegate.log(Level.SEVERE, "Can't extract ads analytics list info: ${e.message}")
            }
        }
    }
}
