package eventbus

import com.lorrafen.analytics.event.TrackedEvent

import io.reactivex.subjects.PublishSubject

/**
 * The analytics' tracked events as they come. Nothing creates it yet: SyncEventHandler's last kind
 * hands an event back to it with its time fixed.
 */
class EventBus {
    val events = PublishSubject.create<TrackedEvent>()
}
