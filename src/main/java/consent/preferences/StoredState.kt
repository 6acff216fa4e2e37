package consent.preferences

import io.reactivex.subjects.PublishSubject

/**
 * A consent state kept in [store] under [key] ([default] until set), and its changes.
 */
open class StoredState<T : Enum<T>>(store: PreferenceStore, key: String, default: T) {

    private val value = store.preferences.rx.getEnum(store.key(key), default, default.declaringJavaClass)

    /** A Unit at each change of the state (not the current one). */
    val stateChanges: PublishSubject<Unit> = PublishSubject.create()

    /** The stored state itself (rx-preferences' Preference), for readers that take it so. */
    val state: com.f2prateek.rx.preferences2.Preference<T>
        get() = value

    fun getValue(): T = value.get()

    fun update(value: T) {
        this.value.set(value)
        stateChanges.onNext(Unit)
    }
}
