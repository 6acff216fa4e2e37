package analytics

import com.lorrafen.analytics.event.Event

import java.util.logging.Level

import tracking.AnalyticsLog

/**
 * Hands events to one analytics service. An event reaches the service when it names the service
 * (Event.services), the user's consent lets the service have events ([isEnabled]) and the service
 * is not switched off ([isDisabled]).
 */
abstract class AnalyticsAdapter(val service: Service) {

    enum class Service(val id: String) {
        FIREBASE("firebase"),
        ADJUST("adjust"),
        FACEBOOK("facebook"),
        ETS("ets");

        companion object {
            val ids: Set<String> = values().mapTo(LinkedHashSet()) { it.id }
        }
    }

    /** The user's consent for this service; the analytics module follows the consent source. */
    @Volatile
    var isEnabled = true

    open fun isDisabled(): Boolean = false

    /** Hands [event] to the service. */
    abstract fun log(event: Event)

    /**
     * Whether [event] goes to this service. The rule is ReportingCallback's kind 4, which takes
     * its place when that file comes into the build.
     */
    fun accepts(event: Event): Boolean {
        val isServiceEnabled = event.services.contains(service.id)
        val isAllowed = !isDisabled() && isEnabled
        if ((!isServiceEnabled || !isAllowed) && AnalyticsLog.isEnabled) {
            AnalyticsLog.logger.log(Level.FINE, "$service: Skip event ${event.name}")
        }
        return isAllowed && isServiceEnabled
    }
}
