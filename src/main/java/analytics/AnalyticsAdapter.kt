package analytics

import com.lorrafen.analytics.event.Event

import ads.analytics.stability.ReportingCallback
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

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

    /** The service's name, its state stream and whether it started (androidx.room.k_2's kind 3). */
    val name: String
        get() = service.name

    val stateSubject: PublishSubject<Any> = PublishSubject.create()

    val initState = AtomicReference<InitState>()

    enum class InitState { INIT_SUCCESS }

    /** The user's consent for this service; the analytics module follows the consent source. */
    @Volatile
    var isEnabled = true

    open fun isDisabled(): Boolean = false

    /** Hands [event] to the service. */
    abstract fun log(event: Event)

    /** Whether [event] goes to this service (ReportingCallback's kind 4). */
    fun accepts(event: Event): Boolean = ReportingCallback(this, 4)(event) as Boolean
}
